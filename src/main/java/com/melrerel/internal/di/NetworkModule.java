/*
 * Dagger module for networking. It provides the platform's default SSL socket factory and one
 * NetworkClient. It also provides a connectivity listener tied to the context and event bus, and a
 * NetworkManager built from those. The request factory producer it supplies is the
 * RequestFactoryRegistry itself. Every provider but NetworkManager is @Singleton.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    public SSLSocketFactory provideSslSocketFactory() {
        // This returns the process-wide default from HttpsURLConnection, so these connections use
        // whatever default the platform or app has set there.
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    @Provides
    @Singleton
    public NetworkClient provideNetworkClient() {
        return new NetworkClient();
    }

    @Provides
    @Singleton
    public NetworkConnectivityListener provideConnectivityListener(Context context, EventBus eventBus) {
        return new NetworkConnectivityListener(context, eventBus);
    }

    @Provides
    public NetworkManager provideNetworkManager(NetworkClient client, EventBus eventBus, Context context,
                                                NetworkConnectivityListener connectivityListener,
                                                NetworkRequestFactoryProducer requestFactoryProducer) {
        return new NetworkManager(client, eventBus, context, connectivityListener, requestFactoryProducer);
    }

    @Provides
    @Singleton
    public NetworkRequestFactoryProducer provideNetworkRequestFactoryProducer(RequestFactoryRegistry registry) {
        // Binds the registry to the producer interface, so asking for a
        // NetworkRequestFactoryProducer yields the registry instance.
        return registry;
    }
}
