/*
 * Listens to a Facebook native ad for the third native slot and also controls the visibility of an
 * extra view. A matching load runs hideNativeContainer3, makes the view visible and inflates the
 * ad into _lay_native3. On error, an in-house card is shown in native_ad_container3 instead.
 */
package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.webseries.review.ullu.web.series.R;

import ads.callbacks.AdStateCallback;

public class FbNativeAdViewListener implements NativeAdListener {

    public final AdsMainActivity host;
    public final View view;
    public final NativeAd nativeAd;

    public FbNativeAdViewListener(AdsMainActivity host, View view, NativeAd nativeAd) {
        this.host = host;
        this.view = view;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The callbacks tie the extra view to the in-house card. The view becomes visible when the
        // card loads and GONE when it closes.
        host.showInHouseNativeCard(false, host.findViewById(R.id.native_ad_container3), new AdStateCallback() {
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
        // The reference check skips events from any Ad other than the one passed at construction,
        // so only that ad is inflated.
        if (nativeAd != ad) return;
        host.hideNativeContainer3();
        // The view is made visible before inflation, whichever state the in-house card fallback
        // left it in.
        view.setVisibility(View.VISIBLE);
        AdsMainActivity.inflateFbNativeAd(host, nativeAd, host.findViewById(R.id._lay_native3));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
