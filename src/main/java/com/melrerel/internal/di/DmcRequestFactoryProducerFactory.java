/*
 * Supplies the DMCDeviceRequestFactoryProducer that InAppModule builds from the Context, the
 * config's dmcServerAddress and sdkKey, and a device identifier read from the Context. get()
 * resolves the config and context providers, and the static proxy makes the module call and turns
 * a null result into an exception. In InAppModule, InAppService and InAppEventService receive this
 * producer under the DMCNetworkRequestFactoryProducer name.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DmcRequestFactoryProducerFactory implements Factory<DMCDeviceRequestFactoryProducer> {
  private final InAppModule inAppModule;

  private final Provider<SdkConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  public DmcRequestFactoryProducerFactory(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    this.inAppModule = inAppModule;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DMCDeviceRequestFactoryProducer get() {
    return provideDmcRequestFactoryProducer();
  }

  public DMCDeviceRequestFactoryProducer provideDmcRequestFactoryProducer() {
    // The config is resolved before the context, which matches the module method's parameter
    // order.
    return proxyProvideDmcRequestFactoryProducer(
        inAppModule, appConfigProvider.get(), contextProvider.get());
  }

  public static DmcRequestFactoryProducerFactory create(
      InAppModule inAppModule,
      Provider<SdkConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    return new DmcRequestFactoryProducerFactory(
        inAppModule, appConfigProvider, contextProvider);
  }

  public static DMCDeviceRequestFactoryProducer proxyProvideDmcRequestFactoryProducer(
      InAppModule instance, SdkConfig appConfig, Context context) {
    // A null producer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideDmcRequestFactoryProducer(appConfig, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
