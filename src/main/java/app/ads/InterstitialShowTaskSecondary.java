/*
 * When called, shows the ad in the static adMobInterstitial2 slot and binds an
 * InterstitialShowCallbackSecondary to this task, so later events reach the stored host, activity
 * and follow-up.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class InterstitialShowTaskSecondary implements Callable {
    public final AdsMainActivity host;
    public final Activity activity;

    @Override
    public Object call() throws Exception {
        // The callback is attached before show so that it receives every full-screen event;
        // adMobInterstitial2 must be non-null when call runs.
        AdsMainActivity.adMobInterstitial2.setFullScreenContentCallback(new InterstitialShowCallbackSecondary(this));
        AdsMainActivity.adMobInterstitial2.show(activity);
        return null;
    }

    public final Callable callback;

    public InterstitialShowTaskSecondary(AdsMainActivity host, Activity activity, Callable callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }
}
