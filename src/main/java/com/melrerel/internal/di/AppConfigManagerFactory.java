/*
 * Supplies AppConfigManager instances from a NetworkServiceModule. get() asks five providers in
 * order: the event bus, the request factory producer, the network manager, the SSL socket factory
 * and the Context. It hands them to provideAppConfigManager, which calls the module and fails on a
 * null result. The argument order follows the module method's parameter order, and since all five
 * types differ, a swapped pair would not compile. No instance is kept; each get() repeats the
 * whole lookup and construction.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class AppConfigManagerFactory implements Factory<AppConfigManager> {
    private final NetworkServiceModule module;

    private final Provider<EventBus> busProvider;

    private final Provider<NetworkRequestFactoryProducer> producerProvider;

    private final Provider<NetworkManager> managerProvider;

    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

    private final Provider<Context> contextProvider;

    public AppConfigManagerFactory(
            NetworkServiceModule module,
            Provider<EventBus> busProvider,
            Provider<NetworkRequestFactoryProducer> producerProvider,
            Provider<NetworkManager> managerProvider,
            Provider<SSLSocketFactory> sslSocketFactoryProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.busProvider = busProvider;
        this.producerProvider = producerProvider;
        this.managerProvider = managerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppConfigManager get() {
        // Each provider is asked once per call, left to right; with the module shown, every call
        // builds a new AppConfigManager from the values returned.
        return provideAppConfigManager(module, busProvider.get(), producerProvider.get(), managerProvider.get(), sslSocketFactoryProvider.get(), contextProvider.get());
    }

    public static AppConfigManagerFactory create(
            NetworkServiceModule module,
            Provider<EventBus> busProvider,
            Provider<NetworkRequestFactoryProducer> producerProvider,
            Provider<NetworkManager> managerProvider,
            Provider<SSLSocketFactory> sslSocketFactoryProvider,
            Provider<Context> contextProvider) {
        return new AppConfigManagerFactory(module, busProvider, producerProvider, managerProvider, sslSocketFactoryProvider, contextProvider);
    }

    public static AppConfigManager provideAppConfigManager(NetworkServiceModule instance, EventBus bus, NetworkRequestFactoryProducer producer, NetworkManager networkManager, SSLSocketFactory sslSocketFactory, Context context) {
        // Throws NullPointerException with this message if the module returns null; otherwise
        // returns the module's object as is.
        return Preconditions.checkNotNull(instance.provideAppConfigManager(bus, producer, networkManager, sslSocketFactory, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
