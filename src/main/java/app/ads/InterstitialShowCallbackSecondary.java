/*
 * On dismissal, the slot is reloaded and the caller's follow-up runs, with any exception it throws
 * printed and swallowed. If showing fails, the slot is cleared and the same activity and follow-up
 * go to showFbInterstitial2.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the static adMobInterstitial2 slot, shown through
 * InterstitialShowTaskSecondary.
 */
public class InterstitialShowCallbackSecondary extends FullScreenContentCallback {

    public final InterstitialShowTaskSecondary showTask;

    public InterstitialShowCallbackSecondary(InterstitialShowTaskSecondary task) {
        this.showTask = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        showTask.host.loadAdMobInterstitial2();
        try {
            showTask.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsMainActivity.adMobInterstitial2 = null;
        showTask.host.showFbInterstitial2(showTask.activity,showTask.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The slot is cleared as soon as the ad appears, so a later show attempt cannot reuse it;
        // a fresh ad comes from the reload on dismissal.
        AdsMainActivity.adMobInterstitial2 = null;
    }
}
