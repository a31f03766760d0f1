/*
 * Dagger module for the analytics path. provideEventQueue wraps the shared Persistence, and
 * provideAnalytics joins that queue with the network manager, event bus, request factory producer
 * and SSL socket factory. Both providers are @Singleton, so within one component each object is
 * built once and shared.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.analytics.EventQueue;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Persistence;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    public EventQueue provideEventQueue(Persistence persistence) {
        return new EventQueue(persistence);
    }

    @Provides
    @Singleton
    public Analytics provideAnalytics(EventQueue queue, NetworkManager manager, EventBus bus,
                                      NetworkRequestFactoryProducer producer, SSLSocketFactory sslSocketFactory) {
        return new Analytics(queue, manager, bus, producer, sslSocketFactory);
    }
}
