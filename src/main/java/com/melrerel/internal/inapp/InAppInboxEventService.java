/*
 * Holds what an inbox service needs to reach the server: the context, a device manager, an event
 * bus, a network manager, an InAppInboxRequestFactoryProducer and an SSL socket factory. All six
 * are passed to the constructor and kept in final fields.
 */
package com.melrerel.internal.inapp;

import android.content.Context;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import javax.net.ssl.SSLSocketFactory;

public class InAppInboxEventService {

    private final Context context;
    private final DeviceManager deviceManager;
    private final EventBus eventBus;
    private final NetworkManager networkManager;
    private final InAppInboxRequestFactoryProducer requestFactoryProducer;
    private final SSLSocketFactory sslSocketFactory;

    /**
     * No argument is checked for null; each one is stored exactly as given.
     */
    public InAppInboxEventService(Context context, DeviceManager deviceManager, EventBus eventBus, NetworkManager networkManager,
                                  InAppInboxRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        this.context = context;
        this.deviceManager = deviceManager;
        this.eventBus = eventBus;
        this.networkManager = networkManager;
        this.requestFactoryProducer = requestFactoryProducer;
        this.sslSocketFactory = sslSocketFactory;
    }
}
