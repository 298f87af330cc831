/*
 * Listens to the second AdMob banner. A failed load destroys the AdMob view and hands the
 * container to the activity's Facebook banner 2 loader. A successful load hides the shared banner
 * container and makes this container visible instead.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerFailureListenerSecondary extends AdListener {
    public final View container;
    public final AdsMainActivity activity;
    public final AdView adView;

    public BannerFailureListenerSecondary(AdsMainActivity activity, AdView adView, View container) {
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Code to be executed when an ad request fails.
        adView.destroy();
        activity.loadFbBanner2(container);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.hideBannerContainer();
        container.setVisibility(View.VISIBLE);
    }


}
