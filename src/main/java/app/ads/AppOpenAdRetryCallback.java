/*
 * Receives app-open ad load results and passes each to the superclass. Both fromPlayStore branches
 * are empty and the activity argument is not stored, so this class has no further effect.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdRetryCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenAdRetryCallback(AdsMainActivity activity) {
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
