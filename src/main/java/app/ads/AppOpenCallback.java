package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.newAds2021.adutils.AppOpenManager;

/**
 * Resets AppOpenManager when its ad is dismissed, so a new ad can be fetched.
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appopenManager;

    public AppOpenCallback(AppOpenManager appopenManager){
        this.appopenManager = appopenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load the next one.
        AppOpenManager manager = this.appopenManager;
        // The ad and the static showing flag are cleared before fetchAd starts the next load.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appopenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
