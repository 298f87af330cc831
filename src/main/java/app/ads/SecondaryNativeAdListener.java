/*
 * Stores each loaded native ad in the static nativeAd2 slot, replacing any earlier ad; the host
 * argument is not kept.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class SecondaryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public SecondaryNativeAdListener(AdsMainActivity host) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedNativeAd) {
        AdsMainActivity.nativeAd2 = loadedNativeAd;
    }
}
