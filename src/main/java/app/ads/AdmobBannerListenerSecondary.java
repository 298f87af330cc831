/*
 * Handles load events for the second AdMob banner in the same way as the first-slot listener, but
 * with second-slot settings. showBanner2_fb gates the fallback, and gBanner2_fb is passed as the
 * Facebook placement at BANNER_HEIGHT_50.
 */
package app.ads;

import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.webseries.review.ullu.web.series.R;

/**
 * Listener for a second AdMob banner. On failure it tries the second Facebook banner, with
 * FbBannerListenerSecondary, in banner_adView.
 */
public class AdmobBannerListenerSecondary extends AdListener {

    public final AdsMainActivity host;
    public final AdView adView;

    public AdmobBannerListenerSecondary(AdsMainActivity host, AdView adView) {
        this.host = host;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        host.hideBannerContainer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Destroying runs first and unconditionally, so nothing loads in this slot when the
        // network check or the showBanner2_fb flag fails.
        adView.destroy();
        // fall back to a Facebook banner
        if (AdsMainActivity.isNetworkAvailable(host)) {
            if (host.adsPrefs.showBanner2_fb()) {
                // The listener gets null as its second argument because no Facebook view exists
                // yet; the view is created on the next line.
                FbBannerListenerSecondary fbBannerListener = new FbBannerListenerSecondary(host, null);
                // The local adView shadows the AdMob field, so every later use of adView refers to
                // the Facebook banner.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(host, host.adsPrefs.gBanner2_fb(), AdSize.BANNER_HEIGHT_50);
                LinearLayout linearLayout = host.findViewById(R.id.banner_adView);
                linearLayout.addView(adView);

                com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                        .withAdListener(fbBannerListener)
                        .build();
                adView.loadAd(loadAdConfig);

                host.hideBannerContainer();
                // removeAllViews clears both the copy added above and any earlier children, and
                // the banner is then re-added, so it ends up as the single child.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
            }
        }
    }
}
