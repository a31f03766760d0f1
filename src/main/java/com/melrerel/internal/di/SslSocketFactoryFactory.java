/*
 * Dagger Factory that returns NetworkModule's SSL socket factory, which is the default
 * HttpsURLConnection one. Each get() asks the module again, and a null result throws
 * NullPointerException.
 */
package com.melrerel.internal.di;

import javax.net.ssl.SSLSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private final NetworkModule module;

    public SslSocketFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public SSLSocketFactory get() {
        return provideSslSocketFactory(module);
    }

    public static SslSocketFactoryFactory create(NetworkModule module) {
        return new SslSocketFactoryFactory(module);
    }

    public static SSLSocketFactory provideSslSocketFactory(NetworkModule instance) {
        return Preconditions.checkNotNull(instance.provideSslSocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
