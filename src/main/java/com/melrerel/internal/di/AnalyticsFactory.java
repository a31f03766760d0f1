/*
 * Supplies Analytics instances by resolving five dependencies from their providers and passing
 * them, with the held AnalyticsModule, to the module's provideAnalytics method. get() pulls the
 * event queue, network manager, event bus, request factory producer and SSL socket factory in that
 * order. It then calls the static provideAnalytics, which rejects a null result. Nothing is cached
 * here: each get() asks every provider again and calls the module again.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.analytics.EventQueue;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class AnalyticsFactory implements Factory<Analytics> {
    private final AnalyticsModule module;

    private final Provider<EventQueue> queueProvider;

    private final Provider<NetworkManager> managerProvider;

    private final Provider<EventBus> busProvider;

    private final Provider<NetworkRequestFactoryProducer> producerProvider;

    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

    public AnalyticsFactory(
            AnalyticsModule module,
            Provider<EventQueue> queueProvider,
            Provider<NetworkManager> managerProvider,
            Provider<EventBus> busProvider,
            Provider<NetworkRequestFactoryProducer> producerProvider,
            Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
        this.managerProvider = managerProvider;
        this.busProvider = busProvider;
        this.producerProvider = producerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    }

    @Override
    public Analytics get() {
        // Java evaluates arguments left to right, so the providers are asked in field order. If
        // one provider throws, the later ones are never asked and no Analytics is built.
        return provideAnalytics(module, queueProvider.get(), managerProvider.get(), busProvider.get(), producerProvider.get(), sslSocketFactoryProvider.get());
    }

    public static AnalyticsFactory create(
            AnalyticsModule module,
            Provider<EventQueue> queueProvider,
            Provider<NetworkManager> managerProvider,
            Provider<EventBus> busProvider,
            Provider<NetworkRequestFactoryProducer> producerProvider,
            Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        return new AnalyticsFactory(module, queueProvider, managerProvider, busProvider, producerProvider, sslSocketFactoryProvider);
    }

    public static Analytics provideAnalytics(AnalyticsModule instance, EventQueue queue, NetworkManager manager, EventBus bus, NetworkRequestFactoryProducer producer, SSLSocketFactory sslSocketFactory) {
        // checkNotNull returns the module's Analytics unchanged, or throws a NullPointerException
        // carrying this message when the module returned null, so get() never hands out null.
        return Preconditions.checkNotNull(instance.provideAnalytics(queue, manager, bus, producer, sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
