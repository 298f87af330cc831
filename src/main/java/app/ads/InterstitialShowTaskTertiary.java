package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * Deferred show of the third AdMob interstitial. Calling it requires adMobInterstitial3 to be
 * non-null.
 */
public class InterstitialShowTaskTertiary implements Callable {

    public final AdsMainActivity host;
    public final Activity activity;
    public final Callable callback;

    public InterstitialShowTaskTertiary(AdsMainActivity mainActivity, Activity activity, Callable callback) {
        host=mainActivity;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() throws Exception {
        // The callback is set before show(), so no show event is missed, and carries this task's
        // activity and continuation.
        AdsMainActivity.adMobInterstitial3.setFullScreenContentCallback(new InterstitialShowCallbackTertiary(this));
        AdsMainActivity.adMobInterstitial3.show(activity);
        return null;
    }
}
