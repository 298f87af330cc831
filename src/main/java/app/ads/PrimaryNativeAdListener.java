/*
 * Stores each loaded native ad in the static nativeAd1 slot, replacing any earlier ad; the host
 * argument is not kept.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class PrimaryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public PrimaryNativeAdListener(AdsMainActivity host) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedNativeAd) {
        AdsMainActivity.nativeAd1 = loadedNativeAd;
    }
}
