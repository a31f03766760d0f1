/*
 * Binds AppConfigManager; the module holds no state, so every input, including the Context and the
 * SSL socket factory, must be bound elsewhere in the same graph.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppConfigManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

@Module
public class NetworkServiceModule {

    @Provides
    @Singleton
    public AppConfigManager provideAppConfigManager(
            EventBus bus,
            NetworkRequestFactoryProducer requestFactoryProducer,
            NetworkManager networkManager,
            SSLSocketFactory sslSocketFactory,
            Context context){
        // Builds a new manager per call; @Singleton asks the component to keep only the first one.
        return new AppConfigManager(bus, requestFactoryProducer, networkManager, sslSocketFactory, context);
    }
}
