/*
 * Full-screen callback for the static adMobInterstitial1 slot. After dismissal it reloads the slot
 * and runs the caller's follow-up. If showing fails, it hands the same activity and follow-up to
 * showFbInterstitial1.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdsMainActivity host;
    public final Callable callback;
    public final Activity activity;

    public InterstitialDismissCallback(AdsMainActivity host, Callable callback, Activity activity) {
        this.host = host;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.loadAdMobInterstitial1();
        try {
            // Any exception thrown by the follow-up is printed and swallowed, so it does not
            // affect the reload that was started just above.
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsMainActivity.adMobInterstitial1 = null;
        host.showFbInterstitial1(activity,callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The slot is cleared once the ad appears, so the used ad is not shown again; the next ad
        // comes from the reload on dismissal.
        AdsMainActivity.adMobInterstitial1 = null;
    }
}
