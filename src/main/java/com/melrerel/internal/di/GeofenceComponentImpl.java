/*
 * Fills the fields of AlarmReceiver and GeofenceReceiver from one object graph whose context and
 * event bus come from an ApplicationModule rather than a service module. The Builder requires the
 * application and config modules and creates the network and services modules when they are
 * missing. The constructor stores the network module and runs initialize, which wraps every
 * provider in DoubleCheck so each object is built on the first get() and then shared. Only the
 * NetworkManager is requested again from the module on every injection, through
 * createNetworkManager.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.AlarmReceiver;
import com.melrerel.internal.geo.AlarmReceiverMembersInjector;
import com.melrerel.internal.geo.GeofenceReceiver;
import com.melrerel.internal.geo.GeofenceReceiverMembersInjector;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class GeofenceComponentImpl implements GeofenceComponent {
  /**
   * Held directly because createNetworkManager passes the module instance itself to
   * NetworkManagerFactory.provideNetworkManager.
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

  /**
   * The ApplicationModule here takes the place of the ServiceModule used by the other geo
   * component, and it is the only source of Context and EventBus.
   */
  private GeofenceComponentImpl(
      ApplicationModule applicationModule,
      NetworkModule networkModuleParam,
      ServicesModule servicesModule,
      ConfigModule configModule) {
    this.networkModule = networkModuleParam;
    initialize(applicationModule, networkModuleParam, servicesModule, configModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call gathers the memoized client, event bus, context, connectivity listener and request
   * factory producer, then calls the module method again. Both receivers therefore get a
   * NetworkManager obtained separately, while all the inputs behind it are shared.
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
   * Providers that take other providers as arguments must come after them. Context and event bus
   * come before the connectivity listener, and config and context come before the registry, which
   * comes before the producer. Otherwise the factory would hold a null field, and that would only
   * fail at the first get().
   */
  private void initialize(
      final ApplicationModule applicationModule,
      final NetworkModule networkModuleParam,
      final ServicesModule servicesModule,
      final ConfigModule configModule) {
    this.sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(networkModuleParam));
    this.networkClientProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam));
    // EventBusFactory and ApplicationContextFactory draw from the application module. This is
    // where this component's graph differs from one built on a ServiceModule.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(applicationModule));
    this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(applicationModule));
    this.connectivityListenerProvider = DoubleCheck.provider(NetworkConnectivityListenerFactory.create(networkModuleParam, this.contextProvider, this.eventBusProvider));
    this.appConfigProvider = DoubleCheck.provider(ConfigFactory.create(configModule));
    this.requestFactoryRegistryProvider = DoubleCheck.provider(ApxRequestFactoryProducerFactory.create(servicesModule, appConfigProvider, contextProvider));
    this.requestFactoryProducerProvider = DoubleCheck.provider(NetworkRequestFactoryProducerFactory.create(networkModuleParam, this.requestFactoryRegistryProvider));
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void inject(GeofenceReceiver geofenceReceiver) {
    injectGeofenceReceiver(geofenceReceiver);
  }

  /**
   * Sets the socket factory, a NetworkManager and the request factory producer, in that order. The
   * first call of this kind on a new component triggers construction of every object those three
   * need.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiverMembersInjector.injectSslSocketFactory(instance, sslSocketFactoryProvider.get());
    AlarmReceiverMembersInjector.injectNetworkManager(instance, createNetworkManager());
    AlarmReceiverMembersInjector.injectRequestFactoryProducer(instance, requestFactoryProducerProvider.get());
    return instance;
  }


  /**
   * Receives the same three members as the alarm receiver. The socket factory and producer are the
   * same shared instances, and the NetworkManager comes from its own module call.
   */
  private GeofenceReceiver injectGeofenceReceiver(GeofenceReceiver instance) {
    GeofenceReceiverMembersInjector.injectSslSocketFactory(instance, sslSocketFactoryProvider.get());
    GeofenceReceiverMembersInjector.injectNetworkManager(instance, createNetworkManager());
    GeofenceReceiverMembersInjector.injectRequestFactoryProducer(instance, requestFactoryProducerProvider.get());
    return instance;
  }

  /**
   * Every setter null-checks its argument, so only a setter that was never called leaves a field
   * null for build to handle.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ServicesModule servicesModule;

    private ConfigModule configModule;

    private Builder() {
    }
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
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
     * The application and config modules are mandatory, and build throws when either is unset. The
     * network and services modules fall back to fresh instances. Example: setting only the
     * application and config modules still yields a working component with default NetworkModule
     * and ServicesModule objects.
     */
    public GeofenceComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new GeofenceComponentImpl(applicationModule, networkModule, servicesModule, configModule);
    }
  }
}
