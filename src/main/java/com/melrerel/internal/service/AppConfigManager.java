/*
 * Holds what app configuration work draws on: an event bus, a producer of network request
 * factories, the network manager, an SSL socket factory and an Android context. All five are fixed
 * at construction and kept as final fields, so each instance stays bound to the objects it was
 * built with.
 */
package com.melrerel.internal.service;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import javax.net.ssl.SSLSocketFactory;

public class AppConfigManager {

    private final EventBus eventBus;
    private final NetworkRequestFactoryProducer requestFactoryProducer;
    private final NetworkManager networkManager;
    private final SSLSocketFactory sslSocketFactory;
    private final Context context;

    /**
     * No argument is checked for null here; each value is stored exactly as given.
     */
    public AppConfigManager(EventBus eventBus, NetworkRequestFactoryProducer requestFactoryProducer,
                            NetworkManager networkManager, SSLSocketFactory sslSocketFactory, Context context) {
        this.eventBus = eventBus;
        this.requestFactoryProducer = requestFactoryProducer;
        this.networkManager = networkManager;
        this.sslSocketFactory = sslSocketFactory;
        this.context = context;
    }
}
