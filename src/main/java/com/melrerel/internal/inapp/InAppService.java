/*
 * Keeps the context, an event bus, a network manager, a DMCDeviceRequestFactoryProducer and an SSL
 * socket factory. All are received through the constructor and stored unchanged in final fields.
 */
package com.melrerel.internal.inapp;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import javax.net.ssl.SSLSocketFactory;

public class InAppService {

    private final Context context;
    private final EventBus eventBus;
    private final NetworkManager networkManager;
    private final DMCDeviceRequestFactoryProducer requestFactoryProducer;
    /**
     * The same kind of factory NetworkManager.sendRequest takes for HTTPS. NetworkClient ignores
     * it for plain HTTP connections and when it is null.
     */
    private final SSLSocketFactory sslSocketFactory;

    public InAppService(Context context, EventBus eventBus, NetworkManager networkManager,
                        DMCDeviceRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        this.context = context;
        this.eventBus = eventBus;
        this.networkManager = networkManager;
        this.requestFactoryProducer = requestFactoryProducer;
        this.sslSocketFactory = sslSocketFactory;
    }
}
