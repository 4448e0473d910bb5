/*
 * Turns connectivity broadcasts into a single boolean for the NetworkStateListener given at
 * construction. Each broadcast rereads the active network from ConnectivityManager, so the value
 * reflects the state at delivery.
 */
package org.syrivio.salahtime.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public NetworkStateListener listener;

    public NetworkChangeReceiver(NetworkStateListener networkStateListener) {
        this.listener = networkStateListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network yields false; a network that is still connecting already counts as
        // connected.
        listener.onConnectivityChanged(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    public interface NetworkStateListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
