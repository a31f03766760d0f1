/*
 * Holds the context and the network pieces for device info requests: event bus, network manager,
 * request factory producer and SSL socket factory. All of them arrive through the constructor. The
 * four @Inject fields can also be set afterwards by DeviceInfoDMCService_MembersInjector, which
 * overwrites the values the constructor stored.
 */
package com.melrerel.internal.inapp;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

public class DeviceInfoDMCService {

    /**
     * Package-private rather than private, so the members injector in this package can assign them
     * directly.
     */
    @Inject
    SSLSocketFactory sslSocketFactory;
    @Inject
    NetworkManager networkManager;
    @Inject
    NetworkRequestFactoryProducer networkRequestProducer;
    @Inject
    EventBus eventBus;
    /**
     * Set only by the constructor; member injection leaves it untouched.
     */
    private final Context context;

    public DeviceInfoDMCService(Context context, EventBus eventBus, NetworkManager networkManager,
                                NetworkRequestFactoryProducer networkRequestProducer, SSLSocketFactory sslSocketFactory) {
        this.context = context;
        this.eventBus = eventBus;
        this.networkManager = networkManager;
        this.networkRequestProducer = networkRequestProducer;
        this.sslSocketFactory = sslSocketFactory;
    }
}
