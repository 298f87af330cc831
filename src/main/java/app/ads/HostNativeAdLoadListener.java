/*
 * Receives a loaded native ad and shows it in the host's my_template view, after asking the host
 * to hide its first native container.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class HostNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdsMainActivity host;

    public HostNativeAdLoadListener(AdsMainActivity host) {
        this.host = host;
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedNativeAd) {
        // Show the ad.
        host.hideNativeContainer1();
        // The view is looked up on each load, so the host layout must contain R.id.my_template by
        // the time an ad arrives.
        TemplateView templateView = host.findViewById(R.id.my_template);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(loadedNativeAd);
    }
}
