/*
 * Clears the static nativeAd3 slot when a native load fails, so code reading that slot sees null
 * instead of an earlier ad; a successful load changes nothing here.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class TertiaryNativeFailListener extends AdListener {

    public TertiaryNativeFailListener(AdsMainActivity host) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsMainActivity.nativeAd3 = null;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
