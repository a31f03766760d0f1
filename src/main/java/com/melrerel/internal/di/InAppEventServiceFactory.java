/*
 * Dagger Factory for InAppEventService. It keeps InAppModule and one Provider for each dependency.
 * Each get() pulls a value from every provider and passes them to
 * InAppModule.provideInAppEventService. create builds a factory from the same arguments, and the
 * static provideInAppEventService serves callers that already hold the values. A null result from
 * the module throws NullPointerException instead of reaching the caller.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppEventService;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import javax.net.ssl.SSLSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppEventServiceFactory implements Factory<InAppEventService> {
    private final InAppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<DMCDeviceRequestFactoryProducer> requestFactoryProducerProvider;

    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

    /**
     * Fields are only stored here; no provider is read until get(), so building the factory
     * resolves no dependency.
     */
    public InAppEventServiceFactory(InAppModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkManager> networkManagerProvider, Provider<DMCDeviceRequestFactoryProducer> requestFactoryProducerProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.requestFactoryProducerProvider = requestFactoryProducerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    }

    @Override
    public InAppEventService get() {
        // Providers are read on every call, so whether the same context, manager or socket factory
        // comes back depends on each provider's scoping. For example, NetworkModule makes the SSL
        // socket factory a singleton but not NetworkManager.
        return provideInAppEventService(module, contextProvider.get(), deviceManagerProvider.get(), eventBusProvider.get(), networkManagerProvider.get(), requestFactoryProducerProvider.get(), sslSocketFactoryProvider.get());
    }

    public static InAppEventServiceFactory create(InAppModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkManager> networkManagerProvider, Provider<DMCDeviceRequestFactoryProducer> requestFactoryProducerProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
        return new InAppEventServiceFactory(module, contextProvider, deviceManagerProvider, eventBusProvider, networkManagerProvider, requestFactoryProducerProvider, sslSocketFactoryProvider);
    }

    public static InAppEventService provideInAppEventService(InAppModule instance, Context context, DeviceManager deviceManager, EventBus eventBus, NetworkManager networkManager, DMCDeviceRequestFactoryProducer requestFactoryProducer, SSLSocketFactory sslSocketFactory) {
        // Values pass straight through in the module method's parameter order. A new dependency
        // needs a Provider field, a constructor and create parameter, and an argument here.
        return Preconditions.checkNotNull(instance.provideInAppEventService(context, deviceManager, eventBus, networkManager, requestFactoryProducer, sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
