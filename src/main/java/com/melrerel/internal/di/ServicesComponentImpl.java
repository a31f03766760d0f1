/*
 * Builds the main object graph behind MelrerelService and exposes its central objects through
 * getters. The Builder requires the service and config modules and creates any of the eight other
 * modules that are not set. The constructor keeps the network module and runs initialize, which
 * creates the providers in dependency order. Most are wrapped in DoubleCheck, so each object is
 * built on first request and shared by every later getter or injection. The NetworkManager is not
 * memoized here: both its provider and getNetworkManager call into the module again on each
 * request.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.analytics.EventQueue;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.command.CommandProcessor;
import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.GeoFenceManager;
import com.melrerel.internal.inapp.DeviceInfoDMCService;
import com.melrerel.internal.inapp.InAppEventService;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;
import com.melrerel.internal.inapp.api.StatisticsRequestFactoryProducer;
import com.melrerel.internal.lifecycle.LifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.push.PushManager;
import com.melrerel.internal.service.AppConfigManager;
import com.melrerel.internal.service.MelrerelService;
import com.melrerel.internal.service.MelrerelServiceInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class ServicesComponentImpl implements ServicesComponent {
  private Provider<SdkConfig> appConfigProvider;

  private Provider<PersistenceScheduler> persistenceSchedulerProvider;

  private Provider<InAppManager> inAppManagerProvider;

  private Provider<EventQueue> eventQueueProvider;

  /**
   * A second RequestFactoryRegistry provider, separate from requestFactoryRegistryProvider. It is
   * built through the in-app module, and in this component only the DeviceInfoDMCService provider
   * reads it.
   */
  private Provider<RequestFactoryRegistry> apxRequestFactoryProducerProvider;

  private Provider<InAppEventService> inAppEventServiceProvider;

  /**
   * Kept only for getNetworkManager, which calls the module method directly.
   */
  private final NetworkModule networkModule;

  private Provider<EventBus> eventBusProvider;

  private Provider<Context> contextProvider;

  private Provider<RegistrationProcessor> registrationProcessorProvider;

  private Provider<NetworkClient> networkClientProvider;

  private Provider<NetworkConnectivityListener> connectivityListenerProvider;

  /**
   * Built through the services module, this registry feeds requestFactoryProducerProvider and,
   * through it, every consumer of the network request producer.
   */
  private Provider<RequestFactoryRegistry> requestFactoryRegistryProvider;

  private Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

  /**
   * The only provider assigned without DoubleCheck, so each get() goes back through
   * NetworkManagerFactory. Every consumer that receives this provider may call it at a different
   * time.
   */
  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private Provider<Persistence> persistenceProvider;

  private Provider<Serializer<String>> serializerProvider;

  private Provider<Obfuscator<String>> obfuscatorProvider;

  private Provider<CommandProcessor> commandProcessorProvider;


  /**
   * This and deviceCommandStoreProvider have the same type and differ only by which factory built
   * them. Swapping them in a factory call would compile and silently cross the two stores.
   */
  private Provider<CommandStore> serverProxyCommandStoreProvider;

  private Provider<CommandQueue> commandQueueProvider;

  private Provider<CommandStore> deviceCommandStoreProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<UpdatesDecisionEngine> updatesDecisionEngineProvider;

  private Provider<LifecycleManager> lifecycleManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppConfigManager> appConfigManagerProvider;

  private Provider<NotificationCreatorFactory> notificationCreatorProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<GeoFenceManager> geoFenceManagerProvider;

  private Provider<DeviceInfoDMCService> deviceInfoServiceProvider;

  private Provider<DMCDeviceRequestFactoryProducer> dmcRequestFactoryProvider;

  private Provider<InAppInboxRequestFactoryProducer> inboxRequestFactoryProvider;

  private Provider<InAppInboxEventService> inAppInboxEventServiceProvider;

  private Provider<StatisticsRequestFactoryProducer> statisticsRequestFactoryProvider;

  private Provider<StatisticsEventService> statisticsEventServiceProvider;

  /**
   * Private, so construction goes through Builder.build, which guarantees that none of the ten
   * modules is null.
   */
  private ServicesComponentImpl(
      ServiceModule serviceModule,
      NetworkModule networkModuleParam,
      PersistenceModule persistenceModule,
      NetworkServiceModule networkServiceModule,
      ServicesModule servicesModule,
      ConfigModule configModule,
      PushModule pushModule,
      GeoModule geoModule,
      AnalyticsModule analyticsModule,
      InAppModule inAppModule) {
    this.networkModule = networkModuleParam;
    initialize(
        serviceModule,
        networkModuleParam,
        persistenceModule,
        networkServiceModule,
        servicesModule,
        configModule,
        pushModule,
        geoModule,
        analyticsModule,
        inAppModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependencies: every provider passed to a factory is assigned on an earlier
   * line, because the factory keeps the field value it was handed and a later assignment does not
   * reach it. For example, the command queue needs the network manager, producer, persistence,
   * both command stores and the socket factory, so all of them come first. Nothing is constructed
   * here; objects appear only on the first get().
   */
  private void initialize(
      final ServiceModule serviceModule,
      final NetworkModule networkModuleParam,
      final PersistenceModule persistenceModule,
      final NetworkServiceModule networkServiceModule,
      final ServicesModule servicesModule,
      final ConfigModule configModule,
      final PushModule pushModule,
      final GeoModule geoModule,
      final AnalyticsModule analyticsModule,
      final InAppModule inAppModule) {
    // The event bus and context come first because most providers below take them as inputs.
    this.eventBusProvider = DoubleCheck.provider(ServiceEventBusFactory.create(serviceModule));
    this.appConfigProvider = DoubleCheck.provider(ConfigFactory.create(configModule));
    this.contextProvider = DoubleCheck.provider(ServiceContextFactory.create(serviceModule));
    this.networkClientProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam));
    this.connectivityListenerProvider = DoubleCheck.provider(NetworkConnectivityListenerFactory.create(networkModuleParam, contextProvider, eventBusProvider));
    this.requestFactoryRegistryProvider = DoubleCheck.provider(ApxRequestFactoryProducerFactory.create(servicesModule, appConfigProvider, contextProvider));
    this.requestFactoryProducerProvider = DoubleCheck.provider(NetworkRequestFactoryProducerFactory.create(networkModuleParam, requestFactoryRegistryProvider));
    // Passed the memoized input providers, but not wrapped itself, so it yields the module's
    // result anew on each get().
    this.networkManagerProvider = NetworkManagerFactory.create(networkModuleParam, networkClientProvider, eventBusProvider, contextProvider, connectivityListenerProvider, requestFactoryProducerProvider);
    this.sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(networkModuleParam));
    // Registration needs the network manager, request producer and socket factory, which is why
    // those three are assigned before this line.
    this.registrationProcessorProvider = DoubleCheck.provider(RegistrationProcessorFactory.create(servicesModule, eventBusProvider, networkManagerProvider, requestFactoryProducerProvider, sslSocketFactoryProvider));
    this.obfuscatorProvider = DoubleCheck.provider(ObfuscatorFactory.create(persistenceModule));
    this.commandProcessorProvider = DoubleCheck.provider(CommandProcessorFactory.create(persistenceModule));
    // The serializer depends on the two providers just above, and persistence below depends on the
    // serializer and the scheduler. That chain must keep this order.
    this.serializerProvider = DoubleCheck.provider(SerializerFactory.create(persistenceModule, obfuscatorProvider, commandProcessorProvider));
    this.persistenceSchedulerProvider = DoubleCheck.provider(PersistenceSchedulerFactory.create(persistenceModule));
    // Persistence is the common input of both command stores, the command queue, the lifecycle
    // manager and the event queue, so it is assigned before all of them.
    this.persistenceProvider = DoubleCheck.provider(PersistenceFactory.create(persistenceModule, contextProvider, serializerProvider, persistenceSchedulerProvider));
    this.deviceCommandStoreProvider = DoubleCheck.provider(DeviceCommandStoreFactory.create(servicesModule, persistenceProvider));
    this.serverProxyCommandStoreProvider = DoubleCheck.provider(ServerProxyCommandStoreFactory.create(servicesModule, persistenceProvider));
    // The server-proxy store comes before the device store, matching the parameter order of the
    // services module's provideCommandQueue.
    this.commandQueueProvider = DoubleCheck.provider(CommandQueueFactory.create(servicesModule, contextProvider, networkManagerProvider, eventBusProvider, requestFactoryProducerProvider, persistenceProvider, serverProxyCommandStoreProvider, deviceCommandStoreProvider, sslSocketFactoryProvider));
    // The device manager waits for the registration processor, the device command store and the
    // command queue. The push manager and the three in-app event services below in turn take the
    // device manager.
    this.deviceManagerProvider = DoubleCheck.provider(DeviceManagerFactory.create(servicesModule, contextProvider, eventBusProvider, registrationProcessorProvider, deviceCommandStoreProvider, commandQueueProvider));
    this.updatesDecisionEngineProvider = DoubleCheck.provider(ServiceDecisionEngineFactory.create(serviceModule));
    // The lifecycle manager combines the service module's decision engine with the shared event
    // bus and persistence.
    this.lifecycleManagerProvider = DoubleCheck.provider(ServiceLifecycleManagerFactory.create(serviceModule, eventBusProvider, updatesDecisionEngineProvider, persistenceProvider));
    this.eventQueueProvider = DoubleCheck.provider(EventQueueFactory.create(analyticsModule, persistenceProvider));
    // Analytics sends through the network manager and request producer but draws its events from
    // eventQueueProvider, built just above on the same persistence.
    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(analyticsModule, eventQueueProvider, networkManagerProvider, eventBusProvider, requestFactoryProducerProvider, sslSocketFactoryProvider));
    this.appConfigManagerProvider = DoubleCheck.provider(AppConfigManagerFactory.create(networkServiceModule, eventBusProvider, requestFactoryProducerProvider, networkManagerProvider, sslSocketFactoryProvider, contextProvider));
    this.notificationCreatorProvider = DoubleCheck.provider(NotificationFactoryProvider.create(pushModule, contextProvider, appConfigProvider));
    this.pushManagerProvider = DoubleCheck.provider(PushManagerFactory.create(pushModule, contextProvider, deviceManagerProvider, notificationCreatorProvider, appConfigProvider));
    this.geoFenceManagerProvider = DoubleCheck.provider(GeoFenceManagerFactory.create(geoModule, contextProvider));
    // Uses the in-app module with the same config and context, giving an in-app registry separate
    // from the services-module one.
    this.apxRequestFactoryProducerProvider = DoubleCheck.provider(ApxRequestFactoryProducerSingletonFactory.create(inAppModule, appConfigProvider, contextProvider));
    // The device info service is given apxRequestFactoryProducerProvider, while the three services
    // that follow each get their own request factory producer from the in-app module.
    this.deviceInfoServiceProvider = DoubleCheck.provider(DeviceInfoDMCServiceFactory.create(inAppModule, contextProvider, eventBusProvider, networkManagerProvider, apxRequestFactoryProducerProvider, sslSocketFactoryProvider));
    this.dmcRequestFactoryProvider = DoubleCheck.provider(DmcRequestFactoryProducerFactory.create(inAppModule, appConfigProvider, contextProvider));
    this.inAppEventServiceProvider = DoubleCheck.provider(InAppEventServiceFactory.create(inAppModule, contextProvider, deviceManagerProvider, eventBusProvider, networkManagerProvider, dmcRequestFactoryProvider, sslSocketFactoryProvider));
    this.inboxRequestFactoryProvider = DoubleCheck.provider(InAppInboxRequestFactoryProducerFactory.create(inAppModule, appConfigProvider, contextProvider));
    this.inAppInboxEventServiceProvider = DoubleCheck.provider(InAppInboxEventServiceFactory.create(inAppModule, contextProvider, deviceManagerProvider, eventBusProvider, networkManagerProvider, inboxRequestFactoryProvider, sslSocketFactoryProvider));
    this.statisticsRequestFactoryProvider = DoubleCheck.provider(StatisticsRequestFactoryProducerFactory.create(inAppModule, appConfigProvider, contextProvider));
    this.statisticsEventServiceProvider = DoubleCheck.provider(StatisticsEventServiceFactory.create(inAppModule, contextProvider, deviceManagerProvider, eventBusProvider, networkManagerProvider, statisticsRequestFactoryProvider, sslSocketFactoryProvider));
    // Assigned last because it takes the device info, in-app event, inbox event and statistics
    // services. Its first get() therefore builds that whole set of services.
    this.inAppManagerProvider = DoubleCheck.provider(InAppManagerFactory.create(inAppModule, eventBusProvider, contextProvider, deviceInfoServiceProvider, inAppEventServiceProvider, inAppInboxEventServiceProvider, statisticsEventServiceProvider));
  }

  @Override
  public void inject(MelrerelService service) {
    injectMelrerelService(service);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  /**
   * Calls the module directly with the shared inputs instead of using networkManagerProvider. Each
   * call goes to the module again, and this component keeps nothing from it.
   */
  @Override
  public NetworkManager getNetworkManager() {
    return NetworkManagerFactory.provideNetworkManager(
        networkModule,
        networkClientProvider.get(),
        eventBusProvider.get(),
        contextProvider.get(),
        connectivityListenerProvider.get(),
        requestFactoryProducerProvider.get());
  }

  /**
   * The same memoized Persistence given to the command stores, queue, lifecycle manager and event
   * queue, so callers share its state with them.
   */
  @Override
  public Persistence getPersistence() {
    return persistenceProvider.get();
  }

  @Override
  public AppConfigManager getAppConfigManager() {
    return appConfigManagerProvider.get();
  }

  @Override
  public DeviceManager getDeviceManager() {
    return deviceManagerProvider.get();
  }

  @Override
  public PushManager getPushManager() {
    return pushManagerProvider.get();
  }

  @Override
  public InAppManager getInAppManager() {
    return inAppManagerProvider.get();
  }

  @Override
  public InAppEventService getInAppEventService() {
    return inAppEventServiceProvider.get();
  }

  @Override
  public CommandQueue getCommandQueue() {
    return commandQueueProvider.get();
  }

  /**
   * Sets eight members. Each get() either returns the shared instance or, on first use, builds it
   * and its whole chain, so injecting the service first makes most of the graph exist. The getters
   * above later return these same objects.
   */
  private MelrerelService injectMelrerelService(MelrerelService instance) {
    MelrerelServiceInjector.injectEventBus(instance, eventBusProvider.get());
    MelrerelServiceInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    MelrerelServiceInjector.injectLifecycleManager(instance, lifecycleManagerProvider.get());
    MelrerelServiceInjector.injectAnalytics(instance, analyticsProvider.get());
    MelrerelServiceInjector.injectAppConfigManager(instance, appConfigManagerProvider.get());
    MelrerelServiceInjector.injectPushManager(instance, pushManagerProvider.get());
    MelrerelServiceInjector.injectGeoFenceManager(instance, geoFenceManagerProvider.get());
    MelrerelServiceInjector.injectInAppManager(instance, inAppManagerProvider.get());
    return instance;
  }

  /**
   * Each setter null-checks its argument. A module left unset is handled by build, which either
   * creates a default or throws.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private PersistenceModule persistenceModule;

    private NetworkServiceModule networkServiceModule;

    private ServicesModule servicesModule;

    private ConfigModule configModule;

    private PushModule pushModule;

    private GeoModule geoModule;

    private AnalyticsModule analyticsModule;

    private InAppModule inAppModule;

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

    public Builder setPersistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder setNetworkServiceModule(NetworkServiceModule networkServiceModule) {
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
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

    public Builder setPushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder setGeoModule(GeoModule geoModule) {
      this.geoModule = Preconditions.checkNotNull(geoModule);
      return this;
    }

    public Builder setAnalyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder setInAppModule(InAppModule inAppModule) {
      this.inAppModule = Preconditions.checkNotNull(inAppModule);
      return this;
    }

    /**
     * Only the service and config modules are mandatory, and a missing one makes build throw. The
     * other eight fall back to their no-argument constructors. Example: setting only the service
     * and config modules yields a component whose network, persistence, network-service, services,
     * push, geo, analytics and in-app modules are all fresh defaults.
     */
    public ServicesComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (geoModule == null) {
        this.geoModule = new GeoModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (inAppModule == null) {
        this.inAppModule = new InAppModule();
      }
      return new ServicesComponentImpl(serviceModule, networkModule, persistenceModule, networkServiceModule, servicesModule, configModule, pushModule, geoModule, analyticsModule, inAppModule);
    }
  }
}
