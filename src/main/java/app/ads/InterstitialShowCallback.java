/*
 * Callback installed by InterstitialShowTask that reads the host, activity and follow-up through
 * that task. It reloads slot 1 on dismissal and hands off to showFbInterstitial1 when showing
 * fails.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialShowCallback extends FullScreenContentCallback {

    public final InterstitialShowTask showTask;

    public InterstitialShowCallback(InterstitialShowTask task) {
        this.showTask = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        showTask.host.loadAdMobInterstitial1();
        try {
            showTask.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The slot is cleared before the fallback runs, so the ad that failed to show is not
        // offered again.
        AdsMainActivity.adMobInterstitial1 = null;
        showTask.host.showFbInterstitial1(showTask.activity,showTask.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsMainActivity.adMobInterstitial1 = null;
    }
}
