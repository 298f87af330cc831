/*
 * Stores each loaded native ad in the static nativeAd3 slot, replacing any earlier ad; the host
 * argument is not kept.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class TertiaryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public TertiaryNativeAdListener(AdsMainActivity host) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedNativeAd) {
        AdsMainActivity.nativeAd3 = loadedNativeAd;
    }
}
