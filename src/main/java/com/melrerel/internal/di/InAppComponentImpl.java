/*
 * Fills the fields of DeviceInfoDMCService from a small object graph built on a ServiceModule. The
 * Builder requires the service and config modules, supplies defaults for the network and services
 * modules, and passes them to the constructor, which runs initialize. Every provider there is
 * DoubleCheck-wrapped, so each object is built on first use and shared afterwards. The
 * NetworkManager is instead requested from the module on each injection.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.DeviceInfoDMCService;
import com.melrerel.internal.inapp.DeviceInfoDMCService_MembersInjector;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class InAppComponentImpl implements InAppComponent {
  /**
   * Needed after construction only by createNetworkManager, which calls the module method
   * directly.
   */
  private final NetworkModule networkModule;

  private Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private Provider<NetworkClient> networkClientProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkConnectivityListener> connectivityListenerProvider;

  private Provider<SdkConfig> appConfigProvider;

  private Provider<RequestFactoryRegistry> requestFactoryRegistryProvider;

  private Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

  private InAppComponentImpl(
      ServiceModule serviceModule,
      NetworkModule networkModuleParam,
      ServicesModule servicesModule,
      ConfigModule configModule) {
    this.networkModule = networkModuleParam;
    initialize(serviceModule, networkModuleParam, servicesModule, configModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls provideNetworkManager with the current shared inputs each time it runs. This component
   * keeps no reference to the result.
   */
  private NetworkManager createNetworkManager() {
    return NetworkManagerFactory.provideNetworkManager(
        networkModule,
        networkClientProvider.get(),
        eventBusProvider.get(),
        contextProvider.get(),
        connectivityListenerProvider.get(),
        requestFactoryProducerProvider.get());
  }

  /**
   * Assignment order follows the dependencies: context and event bus before the connectivity
   * listener, config and context before the registry, and the registry before the producer. A
   * factory created earlier than its input would capture a null provider.
   */
  private void initialize(
      final ServiceModule serviceModule,
      final NetworkModule networkModuleParam,
      final ServicesModule servicesModule,
      final ConfigModule configModule) {
    this.sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(networkModuleParam));
    this.networkClientProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam));
    this.eventBusProvider = DoubleCheck.provider(ServiceEventBusFactory.create(serviceModule));
    this.contextProvider = DoubleCheck.provider(ServiceContextFactory.create(serviceModule));
    this.connectivityListenerProvider = DoubleCheck.provider(NetworkConnectivityListenerFactory.create(networkModuleParam, contextProvider, eventBusProvider));
    this.appConfigProvider = DoubleCheck.provider(ConfigFactory.create(configModule));
    this.requestFactoryRegistryProvider = DoubleCheck.provider(ApxRequestFactoryProducerFactory.create(servicesModule, appConfigProvider, contextProvider));
    this.requestFactoryProducerProvider = DoubleCheck.provider(NetworkRequestFactoryProducerFactory.create(networkModuleParam, requestFactoryRegistryProvider));
  }

  @Override
  public void inject(DeviceInfoDMCService receiver) {
    injectDeviceInfoService(receiver);
  }


  /**
   * Sets four members: socket factory, NetworkManager, request producer and event bus. The event
   * bus is the same memoized instance given to the NetworkManager. Note that this injector's
   * setter for the producer is named injectNetworkRequestProducer, unlike the geo injectors.
   */
  private DeviceInfoDMCService injectDeviceInfoService(DeviceInfoDMCService instance) {
    DeviceInfoDMCService_MembersInjector.injectSslSocketFactory(instance, sslSocketFactoryProvider.get());
    DeviceInfoDMCService_MembersInjector.injectNetworkManager(instance, createNetworkManager());
    DeviceInfoDMCService_MembersInjector.injectNetworkRequestProducer(instance, requestFactoryProducerProvider.get());
    DeviceInfoDMCService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Every setter rejects null, so a null field here only means the setter was never called.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private ServicesModule servicesModule;

    private ConfigModule configModule;

    private Builder() {
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setServicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder setConfigModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setPersistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * The service and config modules must be set, or build throws. A missing network or services
     * module is replaced with a new instance. Example:
     * builder().setServiceModule(s).setConfigModule(c).build() returns a component with a default
     * NetworkModule and ServicesModule.
     */
    public InAppComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new InAppComponentImpl(serviceModule, networkModule, servicesModule, configModule);
    }
  }
}
