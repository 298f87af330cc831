/*
 * Receives app-open ad load results and forwards each to the superclass. The fromPlayStore checks
 * wrap no statements and the constructor keeps nothing, so neither outcome changes app state here.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenAdLoadCallback(AdsMainActivity activity) {
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        if (!AdsMainActivity.fromPlayStore) {
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (!AdsMainActivity.fromPlayStore) {
        }
    }
}
