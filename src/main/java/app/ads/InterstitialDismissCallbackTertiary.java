/*
 * Full-screen callback for the third AdMob interstitial. A dismissal reloads that interstitial and
 * then runs the continuation. A failure to show clears adMobInterstitial3 and passes the activity
 * and continuation to the first Facebook interstitial. A successful show also clears the slot.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class InterstitialDismissCallbackTertiary extends FullScreenContentCallback {

    public final AdsMainActivity host;
    public final Callable callback;
    public final Activity activity;

    public InterstitialDismissCallbackTertiary(AdsMainActivity host, Callable callback, Activity activity) {
        this.host = host;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reload starts before the continuation runs, so an exception from callback.call()
        // cannot stop it; that exception is only printed.
        host.loadAdMobInterstitial3();
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsMainActivity.adMobInterstitial3 = null;
        // The fallback for the third AdMob slot is the first Facebook interstitial, which receives
        // the same activity and continuation.
        host.showFbInterstitial1(activity,callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsMainActivity.adMobInterstitial3 = null;
    }
}
