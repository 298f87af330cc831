/*
 * Full-screen callback for the second AdMob interstitial. A dismissal reloads that interstitial
 * and then runs the caller's continuation. A failure to show clears the static adMobInterstitial2
 * and passes the activity and continuation to the second Facebook interstitial. A successful show
 * also clears the slot.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class InterstitialDismissCallbackSecondary extends FullScreenContentCallback {

    public final AdsMainActivity host;
    public final Callable callback;
    public final Activity activity;

    public InterstitialDismissCallbackSecondary(AdsMainActivity host, Callable callback, Activity activity) {
        this.host = host;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reload comes before callback.call(), so loading starts even if the continuation
        // throws; the continuation's exception is only printed.
        host.loadAdMobInterstitial2();
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The slot is cleared before the handoff, and showFbInterstitial2 then owns running the
        // continuation.
        AdsMainActivity.adMobInterstitial2 = null;
        host.showFbInterstitial2(activity, callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The static slot is cleared once the ad is on screen; the reload happens only when the ad
        // is dismissed.
        AdsMainActivity.adMobInterstitial2 = null;
    }
}
