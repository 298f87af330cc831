/*
 * Listens to a Facebook native ad for the second native slot. When the ad this listener was built
 * for loads, the host runs hideNativeContainer2 and inflates the ad into _lay_native2. On error,
 * an in-house card is shown in native_ad_container2 with a callback that does nothing. Media,
 * click and impression events are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.webseries.review.ullu.web.series.R;

import ads.callbacks.AdStateCallback;

public class FbNativeAdListener implements NativeAdListener {

    public final AdsMainActivity host;
    public final NativeAd nativeAd;

    public FbNativeAdListener(AdsMainActivity host, NativeAd nativeAd) {
        this.host = host;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The first argument is false here, while the native banner listeners pass true for the
        // same slot.
        host.showInHouseNativeCard(false, host.findViewById(R.id.native_ad_container2), new AdStateCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Events for any other Ad object are ignored, so only the ad given at construction is
        // inflated. A null nativeAd never matches a non-null ad.
        if (nativeAd != ad) return;
        host.hideNativeContainer2();
        AdsMainActivity.inflateFbNativeAd(host, nativeAd, host.findViewById(R.id._lay_native2));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
