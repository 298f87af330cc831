package ads.callbacks;

/**
 * Reports what became of an in-house interstitial.
 */
public interface InHouseInterstitialCallback {

    /**
     * Triggered when the caller should go on: the ad was closed, or none was shown.
     */
    void onContinue();

    /**
     * Triggered once the ad is on screen.
     */
    void onShown();
}
