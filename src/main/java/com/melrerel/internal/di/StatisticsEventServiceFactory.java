/*
 * Builds a StatisticsEventService for Dagger's object graph by asking an InAppModule for it. The
 * graph supplies one Provider per dependency. get() pulls a value from each of the six providers
 * when it is called and passes them, with the module, to the static provideStatisticsEventService.
 * That method delegates to the module and rejects a null result. create is a static way to build a
 * factory over the same providers.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.inapp.api.StatisticsRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import javax.net.ssl.SSLSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticsEventServiceFactory implements Factory<StatisticsEventService> {
    /**
     * The module whose provideStatisticsEventService actually builds the service.
     */
    private final InAppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<StatisticsRequestFactoryProducer> requestFactoryProducerProvider;

    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

    public StatisticsEventServiceFactory(InAppModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkManager> networkManagerProvider, Provider<StatisticsRequestFactoryProducer> requestFactoryProducerProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.requestFactoryProducerProvider = requestFactoryProducerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    }

    @Override
    public StatisticsEventService get() {
        // Each call draws fresh values from the providers and calls the module again, so whether
        // callers share one service depends on the providers and the module, not on this factory.
        return provideStatisticsEventService(module, contextProvider.get(), deviceManagerProvider.get(), eventBusProvider.get(), networkManagerProvider.get(), requestFactoryProducerProvider.get(), sslSocketFactoryProvider.get());
    }

    /**
     * Same as the constructor: nothing is fetched from the providers until get() runs.
     */
    public static StatisticsEventServiceFactory create(InAppModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkManager> networkManagerProvider, Provider<StatisticsRequestFactoryProducer> requestFactoryProducerProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        return new StatisticsEventServiceFactory(module, contextProvider, deviceManagerProvider, eventBusProvider, networkManagerProvider, requestFactoryProducerProvider, sslSocketFactoryProvider);
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand, as get() shows.
     */
    public static StatisticsEventService provideStatisticsEventService(InAppModule instance, Context context, DeviceManager deviceManager, EventBus eventBus, NetworkManager networkManager, StatisticsRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        // A null from the module ends in a NullPointerException with this message, because the
        // module method is not marked nullable.
        return Preconditions.checkNotNull(instance.provideStatisticsEventService(context, deviceManager, eventBus, networkManager, requestFactoryProducer, sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
