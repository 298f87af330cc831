package ads.callbacks;

/**
 * Reports the state of an ad.
 */
public interface AdStateCallback {

    /**
     * Triggered once the ad has been loaded.
     */
    void onAdLoaded();

    /**
     * Triggered once the ad has been closed.
     */
    void onAdClosed();
}
