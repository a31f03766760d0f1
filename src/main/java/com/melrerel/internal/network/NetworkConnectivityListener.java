/*
 * Answers whether the device currently has a connected network, by asking the system
 * ConnectivityManager.
 */
package com.melrerel.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrerel.internal.eventbus.EventBus;

/**
 * Tells whether the device is online.
 */
public class NetworkConnectivityListener {

    private final Context context;
    private final EventBus eventBus;

    public NetworkConnectivityListener(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    /**
     * Reports offline when the service is unavailable or when there is no active network, as in
     * airplane mode.
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
