/*
 * Listens to a Facebook native banner ad for the third native slot and also controls an extra
 * view. A matching load runs hideNativeContainer3, makes the view visible and inflates the banner
 * into _lay_native3. On error, an in-house card is shown in native_ad_container3 and the view
 * follows the card's state.
 */
package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.webseries.review.ullu.web.series.R;

import ads.callbacks.AdStateCallback;

public class FbNativeBannerViewListener implements NativeAdListener {

    public final AdsMainActivity host;
    public final View view;
    public final NativeBannerAd bannerAd;

    public FbNativeBannerViewListener(AdsMainActivity host, View view, NativeBannerAd bannerAd) {
        this.host = host;
        this.view = view;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The callbacks make the extra view visible when the in-house card loads and set it to
        // GONE when the card is closed.
        host.showInHouseNativeCard(true, host.findViewById(R.id.native_ad_container3), new AdStateCallback() {
            @Override
            public void onAdLoaded() {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null bannerAd, or an event from a different ad, ends the method before any container
        // or view changes.
        if (bannerAd == null || bannerAd != ad) return;
        host.hideNativeContainer3();
        // The view is shown before inflation, so it is visible even if an earlier in-house card
        // close set it to GONE.
        view.setVisibility(View.VISIBLE);
        AdsMainActivity.inflateFbNativeBannerAd(host, bannerAd, host.findViewById(R.id._lay_native3));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
