/*
 * Supplies a RequestFactoryRegistry from InAppModule.provideApxRequestFactoryProducer, which reads
 * a device identifier from the Context and builds the registry from the config's apxServerAddress
 * and sdkKey. get() resolves the SdkConfig and Context providers, and the static proxy makes the
 * module call and turns a null result into an exception. This class keeps no instance, so every
 * get() builds a new registry and reads the device identifier again.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApxRequestFactoryProducerSingletonFactory
    implements Factory<RequestFactoryRegistry> {
  private final InAppModule inAppModule;

  private final Provider<SdkConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  public ApxRequestFactoryProducerSingletonFactory(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    this.inAppModule = inAppModule;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestFactoryRegistry get() {
    return provideApxRequestFactoryProducer();
  }

  public RequestFactoryRegistry provideApxRequestFactoryProducer() {
    // The config is resolved before the context, which matches the order of the module method's
    // parameters.
    return proxyProvideApxRequestFactoryProducer(
        inAppModule, appConfigProvider.get(), contextProvider.get());
  }

  public static ApxRequestFactoryProducerSingletonFactory create(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    return new ApxRequestFactoryProducerSingletonFactory(
        inAppModule, appConfigProvider, contextProvider);
  }

  public static RequestFactoryRegistry proxyProvideApxRequestFactoryProducer(
      InAppModule instance, SdkConfig appConfig, Context context) {
    // A null from the module fails here with a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNull(
        instance.provideApxRequestFactoryProducer(appConfig, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
