/*
 * Asks Android's connectivity service for the active network and answers true only when one exists
 * and reports itself connected; a missing service counts as not connected.
 */
package fr.pcsoft.wdjava.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** The network state: whether the device has a connected network. */
public final class NetworkState {

    private NetworkState() {
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) WDAppManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
