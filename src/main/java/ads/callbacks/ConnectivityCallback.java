package ads.callbacks;

/**
 * Reports whether the device currently has network access.
 */
public interface ConnectivityCallback {

    /**
     * Triggered when the device is connected.
     */
    void onConnected();

    /**
     * Triggered when the device is disconnected.
     */
    void onDisconnected();
}
