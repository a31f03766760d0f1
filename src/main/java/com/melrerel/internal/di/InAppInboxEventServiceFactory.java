/*
 * Supplies an InAppInboxEventService through InAppModule, which passes the context, device
 * manager, event bus, network manager, inbox request factory producer and SSL socket factory to
 * the service constructor in that order. get() resolves the six providers, then the static proxy
 * calls the module and rejects a null result. The producer provider must supply the
 * InAppInboxRequestFactoryProducer bound under the InAppInboxRequestFactoryProducer name, which is
 * built from dmcServerAddress, sdkKey and the device identifier. Each get() makes a new module
 * call.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class InAppInboxEventServiceFactory
    implements Factory<InAppInboxEventService> {
  private final InAppModule inAppModule;

  private final Provider<Context> contextProvider;

  /**
   * This provider supplies the DeviceManager that the module passes as the service's second
   * constructor argument.
   */
  private final Provider<DeviceManager> deviceInfoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Its value is the inbox producer specifically, not the DMC device producer, even though both
   * are built from dmcServerAddress.
   */
  private final Provider<InAppInboxRequestFactoryProducer> inAppInboxRequestFactoryProducerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public InAppInboxEventServiceFactory(
      InAppModule inAppModule,
      Provider<Context> contextProvider,
      Provider<DeviceManager> deviceInfoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<InAppInboxRequestFactoryProducer> inAppInboxRequestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.inAppModule = inAppModule;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.inAppInboxRequestFactoryProducerProvider = inAppInboxRequestFactoryProducerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public InAppInboxEventService get() {
    return provideInAppInboxEventService();
  }

  public InAppInboxEventService provideInAppInboxEventService() {
    // The providers are resolved left to right in the module's parameter order, so a failure in an
    // earlier provider stops the later ones.
    return proxyProvideInAppInboxEventService(
        inAppModule,
        contextProvider.get(),
        deviceInfoProvider.get(),
        eventBusProvider.get(),
        networkManagerProvider.get(),
        inAppInboxRequestFactoryProducerProvider.get(),
        sslSocketFactoryProvider.get());
  }

  public static InAppInboxEventServiceFactory create(
      InAppModule inAppModule,
      Provider<Context> contextProvider,
      Provider<DeviceManager> deviceInfoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<InAppInboxRequestFactoryProducer> inAppInboxRequestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new InAppInboxEventServiceFactory(
        inAppModule,
        contextProvider,
        deviceInfoProvider,
        eventBusProvider,
        networkManagerProvider,
        inAppInboxRequestFactoryProducerProvider,
        sslSocketFactoryProvider);
  }

  public static InAppInboxEventService proxyProvideInAppInboxEventService(
      InAppModule instance,
      Context context,
      DeviceManager deviceManager,
      EventBus eventBus,
      NetworkManager networkManager,
      InAppInboxRequestFactoryProducer networkFactory,
      SSLSocketFactory sslSocketFactory) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInAppInboxEventService(
            context, deviceManager, eventBus, networkManager, networkFactory, sslSocketFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
