/*
 * Keeps the static rewardedAd3 slot in step with the latest load: a loaded ad replaces whatever
 * was there, and a failed load sets the slot to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class TertiaryRewardedLoadCallback extends RewardedAdLoadCallback {
    public TertiaryRewardedLoadCallback(AdsMainActivity host) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsMainActivity.rewardedAd3 = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdsMainActivity.rewardedAd3 = rewardedAd;
    }
}
