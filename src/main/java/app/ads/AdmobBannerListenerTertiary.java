/*
 * Handles an AdMob banner's load result for the third slot. Success hides the activity's banner
 * container. Failure destroys the AdMob view; then, if a network is available and the Facebook
 * banner 3 flag is set, it puts a 50-dp Facebook banner into the banner_adView layout and loads it
 * with FbBannerListenerTertiary, which handles any later fallback.
 */
package app.ads;

import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.webseries.review.ullu.web.series.R;

public class AdmobBannerListenerTertiary extends AdListener {
    public final AdsMainActivity activity;
    public final AdView adView;

    public AdmobBannerListenerTertiary(AdsMainActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    /*
     * Event: onAdFailedToLoad()
     * Show banner 3
     * */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The AdMob view is destroyed before the checks below, so it is gone even when no Facebook
        // banner follows.
        adView.destroy();
        if (AdsMainActivity.isNetworkAvailable(activity)) {
            if (activity.adsPrefs.showBanner3_fb()) {
                com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(activity, activity.adsPrefs.gBanner3_fb(), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = activity.findViewById(R.id.banner_adView);
                adContainer.addView(facebookAdView);
                facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(new FbBannerListenerTertiary(activity, null)).build());
                activity.hideBannerContainer();
                // This clears every child, including the view added just above, so the re-add
                // leaves the Facebook banner as the layout's only child.
                adContainer.removeAllViews();
                adContainer.addView(facebookAdView);

            }
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.hideBannerContainer();
    }
}
