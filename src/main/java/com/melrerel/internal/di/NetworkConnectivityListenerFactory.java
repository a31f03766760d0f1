/*
 * Dagger Factory for NetworkConnectivityListener. Each get() reads the context and event bus
 * providers and passes both to NetworkModule.provideConnectivityListener. That method builds a
 * listener bound to them, and a null result throws NullPointerException.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkConnectivityListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConnectivityListenerFactory implements Factory<NetworkConnectivityListener> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    public NetworkConnectivityListenerFactory(NetworkModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NetworkConnectivityListener get() {
        // This factory builds a new listener on each call. The single instance asked for by
        // NetworkModule's @Singleton comes from the component caching the factory, so wiring it in
        // uncached would give one listener per request.
        return provideConnectivityListener(module, contextProvider.get(), eventBusProvider.get());
    }

    public static NetworkConnectivityListenerFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
        return new NetworkConnectivityListenerFactory(module, contextProvider, eventBusProvider);
    }

    public static NetworkConnectivityListener provideConnectivityListener(NetworkModule instance, Context context, EventBus eventBus) {
        return Preconditions.checkNotNull(instance.provideConnectivityListener(context, eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }
}
