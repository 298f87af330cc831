/*
 * AdMob listener for the third large banner, built like the first and second steps. A failed load
 * hands the same container to loadFbBanner3Large. A successful load hides the banner container,
 * then shows this container.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class LargeBannerListenerTertiary extends AdListener {

    public final AdsMainActivity host;
    public final AdView adView;
    public final View viewContainer;

    public LargeBannerListenerTertiary(AdsMainActivity host, AdView adView, View viewContainer) {
        this.host = host;
        this.adView = adView;
        this.viewContainer = viewContainer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The AdMob view is destroyed before the Facebook banner takes its container.
        adView.destroy();
        host.loadFbBanner3Large(viewContainer);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        host.hideBannerContainer();
        viewContainer.setVisibility(View.VISIBLE);
    }
}
