/*
 * Holds everything a command queue needs to persist commands and reach the server. That is the
 * Android context, network manager, event bus, request factory producer, persistence, two command
 * stores and the SSL socket factory. All are supplied through the constructor and never replaced.
 */
package com.melrerel.internal.commandstore;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Persistence;

import javax.net.ssl.SSLSocketFactory;

public class CommandQueue {

    private final Context context;
    private final NetworkManager networkManager;
    private final EventBus eventBus;
    private final NetworkRequestFactoryProducer requestFactoryProducer;
    private final Persistence persistence;
    private final CommandStore serverProxyStore;
    private final CommandStore deviceStore;
    private final SSLSocketFactory sslSocketFactory;

    /**
     * serverProxyStore and deviceStore share the CommandStore type, so the compiler cannot catch
     * them passed in the wrong order; callers must keep server proxy first, device second.
     */
    public CommandQueue(Context context, NetworkManager networkManager, EventBus eventBus,
                        NetworkRequestFactoryProducer requestFactoryProducer, Persistence persistence,
                        CommandStore serverProxyStore, CommandStore deviceStore, SSLSocketFactory sslSocketFactory) {
        this.context = context;
        this.networkManager = networkManager;
        this.eventBus = eventBus;
        this.requestFactoryProducer = requestFactoryProducer;
        this.persistence = persistence;
        this.serverProxyStore = serverProxyStore;
        this.deviceStore = deviceStore;
        this.sslSocketFactory = sslSocketFactory;
    }
}
