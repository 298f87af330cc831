package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the third AdMob interstitial shown by InterstitialShowTaskTertiary. A
 * failure to show passes the continuation to the first Facebook interstitial.
 */
public class InterstitialShowCallbackTertiary extends FullScreenContentCallback {

    public final InterstitialShowTaskTertiary wrapper;

    public InterstitialShowCallbackTertiary(InterstitialShowTaskTertiary wrapperClass) {
        wrapper = wrapperClass;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // A new third interstitial is requested before the continuation runs. Continuation
        // exceptions are only printed.
        wrapper.host.loadAdMobInterstitial3();
        try {
            wrapper.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsMainActivity.adMobInterstitial3 = null;
        wrapper.host.showFbInterstitial1(wrapper.activity,wrapper.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsMainActivity.adMobInterstitial3 = null;
    }
}
