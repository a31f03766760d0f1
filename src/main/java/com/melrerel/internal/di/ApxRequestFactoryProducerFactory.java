/*
 * Supplies a RequestFactoryRegistry to the dependency graph by calling
 * provideApxRequestFactoryProducer on a ServicesModule, passing an SdkConfig and a Context taken
 * from providers. get() resolves both providers and hands the values to the static proxy. The
 * proxy makes the module call and rejects a null result. Nothing is cached here, so each get()
 * asks the module again.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApxRequestFactoryProducerFactory
    implements Factory<RequestFactoryRegistry> {
  /**
   * The module instance is fixed at construction, while the config and context are looked up again
   * on every call.
   */
  private final ServicesModule coreModule;

  private final Provider<SdkConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  public ApxRequestFactoryProducerFactory(
      ServicesModule coreModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    this.coreModule = coreModule;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestFactoryRegistry get() {
    return provideApxRequestFactoryProducer();
  }

  public RequestFactoryRegistry provideApxRequestFactoryProducer() {
    return proxyProvideApxRequestFactoryProducer(
        coreModule, appConfigProvider.get(), contextProvider.get());
  }

  public static ApxRequestFactoryProducerFactory create(
      ServicesModule coreModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    return new ApxRequestFactoryProducerFactory(
        coreModule, appConfigProvider, contextProvider);
  }

  public static RequestFactoryRegistry proxyProvideApxRequestFactoryProducer(
      ServicesModule instance, SdkConfig appConfig, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideApxRequestFactoryProducer(appConfig, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
