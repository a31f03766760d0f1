/*
 * Keeps what device registration needs to talk to the server: the event bus, network manager,
 * request factory producer and SSL socket factory. All are set once in the constructor.
 * DeviceManager receives an instance of this class through its own constructor.
 */
package com.melrerel.internal.device;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import javax.net.ssl.SSLSocketFactory;

public class RegistrationProcessor {

    private final EventBus eventBus;
    private final NetworkManager networkManager;
    private final NetworkRequestFactoryProducer requestFactoryProducer;
    private final SSLSocketFactory sslSocketFactory;

    public RegistrationProcessor(EventBus eventBus, NetworkManager networkManager,
                                 NetworkRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        this.eventBus = eventBus;
        this.networkManager = networkManager;
        this.requestFactoryProducer = requestFactoryProducer;
        this.sslSocketFactory = sslSocketFactory;
    }
}
