/*
 * Dagger factory for the StatisticsRequestFactoryProducer provided by InAppModule. Each get() asks
 * the providers for the current SdkConfig and Context, passes both to the module's provider
 * method, and rejects a null result.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.inapp.api.StatisticsRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticsRequestFactoryProducerFactory implements Factory<StatisticsRequestFactoryProducer> {
    private final InAppModule module;

    /**
     * Supplies the SDK configuration. It is asked on each get(), not when the factory is built.
     */
    private final Provider<SdkConfig> appConfigProvider;

    private final Provider<Context> contextProvider;

    public StatisticsRequestFactoryProducerFactory(InAppModule module, Provider<SdkConfig> appConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public StatisticsRequestFactoryProducer get() {
        // The providers are only asked here, at call time, so each get() uses what they return at
        // that moment.
        return provideStatisticsRequestFactoryProducer(module, appConfigProvider.get(), contextProvider.get());
    }

    public static StatisticsRequestFactoryProducerFactory create(InAppModule module, Provider<SdkConfig> appConfigProvider, Provider<Context> contextProvider) {
        // Static creator with the same arguments as the constructor.
        return new StatisticsRequestFactoryProducerFactory(module, appConfigProvider, contextProvider);
    }

    public static StatisticsRequestFactoryProducer provideStatisticsRequestFactoryProducer(InAppModule instance, SdkConfig appConfig, Context context) {
        // A null from the module becomes an exception that names the non-@Nullable contract.
        return Preconditions.checkNotNull(instance.provideStatisticsRequestFactoryProducer(appConfig, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
