/*
 * Supplies a RegistrationProcessor by calling ServicesModule.provideRegistrationProcessor with an
 * event bus, a network manager, a request factory producer and an SSL socket factory. get()
 * resolves the four providers in that order and passes the values to the static proxy. The proxy
 * makes the module call and throws on a null result. DeviceManagerFactory takes a
 * RegistrationProcessor provider, so this object is one of the DeviceManager's inputs. Unlike the
 * in-app bindings, it needs no Context.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class RegistrationProcessorFactory
    implements Factory<RegistrationProcessor> {
  private final ServicesModule coreModule;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * This is the same NetworkRequestFactoryProducer type that CommandQueueFactory takes, not one of
   * InAppModule's named producers.
   */
  private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public RegistrationProcessorFactory(
      ServicesModule coreModule,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.coreModule = coreModule;
    this.eventBusProvider = eventBusProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.requestFactoryProducerProvider = requestFactoryProducerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public RegistrationProcessor get() {
    return provideRegistrationProcessor();
  }

  public RegistrationProcessor provideRegistrationProcessor() {
    // All four providers are resolved before the module runs, and their order follows the module's
    // parameter list.
    return proxyProvideRegistrationProcessor(
        coreModule,
        eventBusProvider.get(),
        networkManagerProvider.get(),
        requestFactoryProducerProvider.get(),
        sslSocketFactoryProvider.get());
  }

  public static RegistrationProcessorFactory create(
      ServicesModule coreModule,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new RegistrationProcessorFactory(
        coreModule,
        eventBusProvider,
        networkManagerProvider,
        requestFactoryProducerProvider,
        sslSocketFactoryProvider);
  }

  public static RegistrationProcessor proxyProvideRegistrationProcessor(
      ServicesModule instance,
      EventBus eventBus,
      NetworkManager networkManager,
      NetworkRequestFactoryProducer networkFactory,
      SSLSocketFactory sslSocketFactory) {
    // A null processor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRegistrationProcessor(
            eventBus, networkManager, networkFactory, sslSocketFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
