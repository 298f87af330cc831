/*
 * Listens to the first AdMob banner. On success it hides the activity's banner container and shows
 * the container it was given. On failure it destroys the AdMob view and asks the activity to load
 * Facebook banner 1 into that same container.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerFailureListener extends AdListener {
    public final View container;
    public final AdsMainActivity activity;
    public final AdView adView;

    public BannerFailureListener(AdsMainActivity activity, AdView adView, View container) {
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adView.destroy();
        activity.loadFbBanner1(container);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.hideBannerContainer();
        container.setVisibility(View.VISIBLE);
    }


}
