/*
 * Displays a loaded AdMob native ad in the my_template TemplateView. It calls the host's
 * hideNativeContainer1, makes both the given view and the template visible, and then hands the ad
 * to the template.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class NativeAdDisplayListenerTertiary implements NativeAd.OnNativeAdLoadedListener {

    public final AdsMainActivity host;
    public final View view;

    public NativeAdDisplayListenerTertiary(AdsMainActivity host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        host.hideNativeContainer1();
        view.setVisibility(View.VISIBLE);
        // The generic findViewById casts to TemplateView at this assignment, so a different view
        // type under my_template throws ClassCastException here.
        TemplateView template = host.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
