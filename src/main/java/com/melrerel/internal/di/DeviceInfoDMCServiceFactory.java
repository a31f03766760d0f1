/*
 * Supplies a DeviceInfoDMCService from InAppModule, which passes the context, event bus, network
 * manager, request factory registry and SSL socket factory straight to the service constructor.
 * get() resolves the five providers, then the static proxy makes the module call and throws on
 * null. The registry provider must be bound to the registry that InAppModule marks with the
 * APXNetworkRequestFactoryProducer name, because that is the qualifier the module method declares.
 * This class caches no result.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.DeviceInfoDMCService;
import com.melrerel.internal.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class DeviceInfoDMCServiceFactory
    implements Factory<DeviceInfoDMCService> {
  private final InAppModule inAppModule;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * In InAppModule, this registry is the one built from the config's apxServerAddress, sdkKey and
   * the device identifier.
   */
  private final Provider<RequestFactoryRegistry> apxRequestFactoryProducerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public DeviceInfoDMCServiceFactory(
      InAppModule inAppModule,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<RequestFactoryRegistry> apxRequestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.inAppModule = inAppModule;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apxRequestFactoryProducerProvider = apxRequestFactoryProducerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public DeviceInfoDMCService get() {
    return provideDeviceInfoDMCService();
  }

  public DeviceInfoDMCService provideDeviceInfoDMCService() {
    // The providers are resolved in the order of the module's parameter list, with the context
    // first and the SSL factory last.
    return proxyProvideDeviceInfoDMCService(
        inAppModule,
        contextProvider.get(),
        eventBusProvider.get(),
        networkManagerProvider.get(),
        apxRequestFactoryProducerProvider.get(),
        sslSocketFactoryProvider.get());
  }

  public static DeviceInfoDMCServiceFactory create(
      InAppModule inAppModule,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<RequestFactoryRegistry> apxRequestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new DeviceInfoDMCServiceFactory(
        inAppModule,
        contextProvider,
        eventBusProvider,
        networkManagerProvider,
        apxRequestFactoryProducerProvider,
        sslSocketFactoryProvider);
  }

  public static DeviceInfoDMCService proxyProvideDeviceInfoDMCService(
      InAppModule instance,
      Context context,
      EventBus eventBus,
      NetworkManager networkManager,
      RequestFactoryRegistry networkFactory,
      SSLSocketFactory sslSocketFactory) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDeviceInfoDMCService(
            context, eventBus, networkManager, networkFactory, sslSocketFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
