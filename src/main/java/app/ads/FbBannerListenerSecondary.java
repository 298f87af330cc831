/*
 * Facebook banner listener for the second banner slot, created by AdmobBannerListenerSecondary's
 * fallback. A load hides the banner container through the activity. An error hands over to the
 * next source chosen by isUpdate_fb. Clicks and impression logging do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import ads.callbacks.AdLoadedListener;

public class FbBannerListenerSecondary implements AdListener {
    public final AdsMainActivity activity;

    public FbBannerListenerSecondary(AdsMainActivity activity, AdView adView) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On a Facebook error, isUpdate_fb chooses between the Max banner and the in-house banner,
        // whose load listener does nothing.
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

    /**
     * Runs the same container hiding that the AdMob listeners run on success.
     */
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
