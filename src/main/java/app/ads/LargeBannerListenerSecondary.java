/*
 * Load listener for an AdMob large banner. On success, hideBannerContainer runs and the given
 * container becomes visible. On failure, the AdView is destroyed and loadFbBanner2Large is asked
 * to fill that same container.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class LargeBannerListenerSecondary extends AdListener {

    public final AdsMainActivity host;
    public final AdView adView;
    public final View viewContainer;

    public LargeBannerListenerSecondary(AdsMainActivity host, AdView adView, View viewContainer) {
        this.host = host;
        this.adView = adView;
        this.viewContainer = viewContainer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adView.destroy();
        host.loadFbBanner2Large(viewContainer);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        host.hideBannerContainer();
        viewContainer.setVisibility(View.VISIBLE);
    }
}
