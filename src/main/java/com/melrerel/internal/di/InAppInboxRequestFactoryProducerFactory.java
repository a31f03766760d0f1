/*
 * Supplies an InAppInboxRequestFactoryProducer from InAppModule, which reads the device identifier
 * from the Context and builds the producer from the config's dmcServerAddress and sdkKey. Unlike
 * the DMC device producer, this producer is not given the Context itself. get() resolves both
 * providers, and the static proxy calls the module and throws on null.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppInboxRequestFactoryProducerFactory
    implements Factory<InAppInboxRequestFactoryProducer> {
  private final InAppModule inAppModule;

  private final Provider<SdkConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  public InAppInboxRequestFactoryProducerFactory(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    this.inAppModule = inAppModule;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppInboxRequestFactoryProducer get() {
    return provideInAppInboxRequestFactoryProducer();
  }

  public InAppInboxRequestFactoryProducer provideInAppInboxRequestFactoryProducer() {
    // The Context is needed only so the module can derive the device identifier.
    return proxyProvideInAppInboxRequestFactoryProducer(
        inAppModule, appConfigProvider.get(), contextProvider.get());
  }

  public static InAppInboxRequestFactoryProducerFactory create(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    return new InAppInboxRequestFactoryProducerFactory(
        inAppModule, appConfigProvider, contextProvider);
  }

  public static InAppInboxRequestFactoryProducer proxyProvideInAppInboxRequestFactoryProducer(
      InAppModule instance, SdkConfig appConfig, Context context) {
    // A null producer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideInAppInboxRequestFactoryProducer(appConfig, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
