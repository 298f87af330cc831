/*
 * When called, shows the ad held in the static adMobInterstitial1 slot and binds an
 * InterstitialShowCallback to this task, so later events reach the stored host, activity and
 * follow-up.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class InterstitialShowTask implements Callable {
    public final AdsMainActivity host;
    public final Activity activity;

    @Override
    public Object call() throws Exception {
        // The callback is attached before show so that it receives every full-screen event; the
        // slot must be non-null when call runs.
        AdsMainActivity.adMobInterstitial1.setFullScreenContentCallback(new InterstitialShowCallback(this));
        AdsMainActivity.adMobInterstitial1.show(activity);
        return null;
    }

    public final Callable callback;

    public InterstitialShowTask(AdsMainActivity host, Activity activity, Callable callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }
}
