/*
 * Facebook banner listener for the third slot. On error it picks a MAX banner if isUpdate_fb is
 * true, else the in-house banner with an empty callback. On load it hides the banner container.
 * AdmobBannerListenerTertiary passes null for the AdView, and the constructor ignores that
 * argument.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import ads.callbacks.AdLoadedListener;

public class FbBannerListenerTertiary implements AdListener {
    public final AdsMainActivity activity;

    public FbBannerListenerTertiary(AdsMainActivity activity, AdView adView) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (activity.adsPrefs.isUpdate_fb()) {
            activity.loadMaxBanner();
        } else {
            activity.showInHouseBanner(new AdLoadedListener() {
                @Override
                public void onAdLoaded() {

                }
            });
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.hideBannerContainer();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
