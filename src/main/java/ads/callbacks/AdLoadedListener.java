package ads.callbacks;

/**
 * Notifies once an ad has been loaded successfully.
 */
public interface AdLoadedListener {

    /**
     * Triggered when the ad has been successfully loaded.
     */
    void onAdLoaded();
}
