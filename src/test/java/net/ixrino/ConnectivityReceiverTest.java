/*
 * Robolectric test of ConnectivityReceiver that registers one listener recording each callback as
 * a word, then delivers connectivity broadcasts by calling onReceive directly. A broadcast without
 * the noConnectivity extra must reach no listener. One with noConnectivity true while the shadow
 * manager has no active network must report disconnected. One with false while a connected Wi-Fi
 * network is active must report connected, in that order.
 */
package net.ixrino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    /**
     * Filled in call order, so the final assertion also checks the order of the callbacks.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void ignoresBareIntentsAndReportsLostAndFoundNetworks() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        receiver.listeners.add(new ConnectivityReceiver.ConnectivityListener() {
            @Override
            public void onConnected() {
                heard.add("connected");
            }

            @Override
            public void onDisconnected() {
                heard.add("disconnected");
            }
        });

        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of(), heard);

        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", false));
        assertEquals(List.of("disconnected", "connected"), heard);
    }
}
