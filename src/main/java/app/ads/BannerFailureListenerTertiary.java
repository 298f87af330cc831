/*
 * Listens to the third AdMob banner. On failure it destroys the AdMob view and falls back to
 * loadFbBanner3 with the same container. On success it hides the activity's banner container and
 * shows the container passed at construction.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerFailureListenerTertiary extends AdListener {
    public final View container;
    public final AdsMainActivity activity;
    public final AdView adView;

    public BannerFailureListenerTertiary(AdsMainActivity activity, AdView adView, View container) {
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adView.destroy();
        activity.loadFbBanner3(container);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.hideBannerContainer();
        container.setVisibility(View.VISIBLE);
    }


}
