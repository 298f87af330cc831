/*
 * Keeps the static rewardedAd1 slot in step with the latest load: a loaded ad replaces whatever
 * was there, and a failed load sets the slot to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class PrimaryRewardedLoadCallback extends RewardedAdLoadCallback {
    public PrimaryRewardedLoadCallback(AdsMainActivity host){
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsMainActivity.rewardedAd1 = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdsMainActivity.rewardedAd1 = rewardedAd;
    }
}
