/*
 * Listens to a Facebook native banner ad for the second native slot. A load of the banner this
 * listener holds runs hideNativeContainer2 and inflates it into _lay_native2. On error, an
 * in-house card is shown in native_ad_container2 with a callback that does nothing. Media, click
 * and impression events are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.webseries.review.ullu.web.series.R;

import ads.callbacks.AdStateCallback;

public class FbNativeBannerAdListener implements NativeAdListener {

    public final AdsMainActivity host;
    public final NativeBannerAd bannerAd;

    public FbNativeBannerAdListener(AdsMainActivity host, NativeBannerAd nativeBannerAd) {
        this.host = host;
        this.bannerAd = nativeBannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The first argument is true here, while the full native ad listeners for the same
        // container pass false.
        host.showInHouseNativeCard(true, host.findViewById(R.id.native_ad_container2), new AdStateCallback() {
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
        // Both a null bannerAd and a different Ad object return early, so a listener built with
        // null never inflates anything.
        if (bannerAd == null || bannerAd != ad) return;
        host.hideNativeContainer2();
        AdsMainActivity.inflateFbNativeBannerAd(host, bannerAd, host.findViewById(R.id._lay_native2));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
