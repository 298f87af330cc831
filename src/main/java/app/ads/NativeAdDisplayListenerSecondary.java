/*
 * When a native ad arrives, hides native container 1 on the activity and reveals the supplied
 * container. It then looks up my_template in the activity rather than in that container, makes it
 * visible, and hands it the ad.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class NativeAdDisplayListenerSecondary implements NativeAd.OnNativeAdLoadedListener {
    public final AdsMainActivity activity;
    public final View container;

    public NativeAdDisplayListenerSecondary(AdsMainActivity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.hideNativeContainer1();
        container.setVisibility(View.VISIBLE);
        TemplateView view = activity.findViewById(R.id.my_template);
        view.setVisibility(View.VISIBLE);
        view.setNativeAd(nativeAd);
    }
}
