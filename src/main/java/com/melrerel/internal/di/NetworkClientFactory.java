/*
 * Dagger Factory that asks NetworkModule for a NetworkClient on each get(). A null client throws
 * NullPointerException.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.network.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<NetworkClient> {
    private final NetworkModule module;

    public NetworkClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NetworkClient get() {
        return provideNetworkClient(module);
    }

    public static NetworkClientFactory create(NetworkModule module) {
        return new NetworkClientFactory(module);
    }

    public static NetworkClient provideNetworkClient(NetworkModule instance) {
        return Preconditions.checkNotNull(instance.provideNetworkClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
