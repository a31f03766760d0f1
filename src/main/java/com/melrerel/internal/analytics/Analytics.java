/*
 * Holds the collaborators the analytics path needs: the persisted event queue, the network
 * manager, the event bus, the request factory producer and the SSL socket factory. All are fixed
 * at construction. AnalyticsModule builds it as a singleton from the same-scoped EventQueue.
 */
package com.melrerel.internal.analytics;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import javax.net.ssl.SSLSocketFactory;

public class Analytics {

    private final EventQueue eventQueue;
    private final NetworkManager networkManager;
    private final EventBus eventBus;
    private final NetworkRequestFactoryProducer requestFactoryProducer;
    private final SSLSocketFactory sslSocketFactory;

    public Analytics(EventQueue eventQueue, NetworkManager networkManager, EventBus eventBus,
                     NetworkRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        this.eventQueue = eventQueue;
        this.networkManager = networkManager;
        this.eventBus = eventBus;
        this.requestFactoryProducer = requestFactoryProducer;
        this.sslSocketFactory = sslSocketFactory;
    }
}
