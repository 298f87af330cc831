/*
 * Tracks network connectivity from broadcasts and pushes the latest state to the registered
 * listeners. The connected field starts null and is set by onReceive. notifyState does nothing
 * until it holds a value, so listeners hear nothing before the first usable broadcast.
 */
package net.ixrino;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches for network connectivity changes and notifies the registered listeners.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static final String EXTRA_NO_CONNECTIVITY = "noConnectivity";

    /**
     * Because this is a HashSet, adding the same listener twice registers it once, and the
     * notification order is not fixed.
     */
    public Set<ConnectivityListener> listeners = new HashSet<>();
    public Boolean connected = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // An active, connected network sets true. Otherwise the state becomes false only when the
        // broadcast carries noConnectivity set to true; any other broadcast leaves the previous
        // value, so true stays true.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (intent.getBooleanExtra(EXTRA_NO_CONNECTIVITY, false)) {
            connected = false;
        }

        // Listeners are notified on every accepted broadcast, even when the state did not change.
        notifyStateToAll();
    }

    private void notifyStateToAll() {
        for (ConnectivityListener listener : listeners) {
            notifyState(listener);
        }
    }

    public final void notifyState(ConnectivityListener listener) {
        if (connected == null || listener == null) {
            return;
        }

        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    /**
     * Listener contract for network connectivity changes.
     */
    public interface ConnectivityListener {
        /**
         * Called when network connectivity has been established.
         */
        void onConnected();

        /**
         * Called when network connectivity has been lost.
         */
        void onDisconnected();
    }
}
