/*
 * Dagger Factory that reads the RequestFactoryRegistry provider on each get() and passes the
 * registry to NetworkModule. The module returns it as the NetworkRequestFactoryProducer.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkRequestFactoryProducerFactory implements Factory<NetworkRequestFactoryProducer> {
    private final NetworkModule module;

    private final Provider<RequestFactoryRegistry> registryProvider;

    public NetworkRequestFactoryProducerFactory(NetworkModule module, Provider<RequestFactoryRegistry> registryProvider) {
        this.module = module;
        this.registryProvider = registryProvider;
    }

    @Override
    public NetworkRequestFactoryProducer get() {
        // The registry is read at call time, not at construction, so the factory can be built
        // before the registry exists.
        return provideNetworkRequestFactoryProducer(module, registryProvider.get());
    }

    public static NetworkRequestFactoryProducerFactory create(NetworkModule module, Provider<RequestFactoryRegistry> registryProvider) {
        return new NetworkRequestFactoryProducerFactory(module, registryProvider);
    }

    /**
     * The module returns its argument, so a null registry here throws NullPointerException with
     * the shown message.
     */
    public static NetworkRequestFactoryProducer provideNetworkRequestFactoryProducer(NetworkModule instance, RequestFactoryRegistry registry) {
        return Preconditions.checkNotNull(instance.provideNetworkRequestFactoryProducer(registry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
