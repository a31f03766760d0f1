/*
 * Dagger Factory for NetworkManager. It keeps NetworkModule with providers for the client, event
 * bus, context, connectivity listener and request factory producer. Each get() reads all five and
 * calls NetworkModule.provideNetworkManager. create and the static provideNetworkManager give the
 * same result for callers with a module and providers or plain values. A null manager throws
 * NullPointerException.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkManagerFactory implements Factory<NetworkManager> {
    private final NetworkModule module;

    private final Provider<NetworkClient> clientProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<NetworkConnectivityListener> connectivityListenerProvider;

    private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

    /**
     * Two providers feed the manager's connectivity: the listener, and the context the manager
     * also receives directly. Both must come from the same component, or the manager and listener
     * could see different contexts.
     */
    public NetworkManagerFactory(NetworkModule module, Provider<NetworkClient> clientProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<NetworkConnectivityListener> connectivityListenerProvider, Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.connectivityListenerProvider = connectivityListenerProvider;
        this.requestFactoryProducerProvider = requestFactoryProducerProvider;
    }

    @Override
    public NetworkManager get() {
        // NetworkManager is unscoped in NetworkModule, so each get() yields a new manager. The
        // client, listener and producer behind it are singletons, so all these managers share one
        // client and one listener.
        return provideNetworkManager(module, clientProvider.get(), eventBusProvider.get(), contextProvider.get(), connectivityListenerProvider.get(), requestFactoryProducerProvider.get());
    }

    public static NetworkManagerFactory create(NetworkModule module, Provider<NetworkClient> clientProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<NetworkConnectivityListener> connectivityListenerProvider, Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider) {
        return new NetworkManagerFactory(module, clientProvider, eventBusProvider, contextProvider, connectivityListenerProvider, requestFactoryProducerProvider);
    }

    public static NetworkManager provideNetworkManager(NetworkModule instance, NetworkClient client, EventBus eventBus, Context context, NetworkConnectivityListener connectivityListener, NetworkRequestFactoryProducer requestFactoryProducer) {
        // Argument order is client, event bus, context, listener, producer, matching
        // NetworkModule.provideNetworkManager; reordering either side without the other breaks the
        // build.
        return Preconditions.checkNotNull(instance.provideNetworkManager(client, eventBus, context, connectivityListener, requestFactoryProducer), "Cannot return null from a non-@Nullable @Provides method");
    }
}
