/*
 * Declares how the in-app services and their request factory producers are built, each as a
 * @Singleton binding so that a component creates one of each. Four producer bindings read a device
 * identifier from the Context and combine it with the SdkConfig's sdkKey and a server address. The
 * APX registry uses apxServerAddress, while the DMC, inbox and statistics producers use
 * dmcServerAddress. @Named qualifiers route each producer to its services. InAppManager sits on
 * top and takes the DeviceInfoDMCService and the three event services.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.device.DeviceIdentifiers;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.DeviceInfoDMCService;
import com.melrerel.internal.inapp.InAppEventService;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.InAppService;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;
import com.melrerel.internal.inapp.api.StatisticsRequestFactoryProducer;
import com.melrerel.internal.network.NetworkManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

@Module
public class InAppModule {
  /**
   * Resolving this binding forces DeviceInfoDMCService, InAppEventService, InAppInboxEventService
   * and StatisticsEventService to be built first, because each one is a constructor argument.
   */
  @Singleton
  @Provides
  public InAppManager provideInAppManager(EventBus bus,
      Context context,
      DeviceInfoDMCService deviceInfo,
      InAppEventService inappEventService,
      InAppInboxEventService inappInboxEventService,
      StatisticsEventService statisticsEventService) {
    return new InAppManager(context, deviceInfo, inappEventService, inappInboxEventService, statisticsEventService);
  }

  @Singleton
  @Provides
  public DeviceInfoDMCService provideDeviceInfoDMCService(Context context,
      EventBus bus, NetworkManager manager,
      @Named("APXNetworkRequestFactoryProducer") RequestFactoryRegistry requestFactoryRegistry,
      SSLSocketFactory sslSocketFactory) {
    return new DeviceInfoDMCService(context, bus, manager, requestFactoryRegistry, sslSocketFactory);
  }

  /**
   * The device identifier is read when the registry is built, so as a singleton the registry keeps
   * the value read the first time.
   */
  @Singleton
  @Provides
  @Named("APXNetworkRequestFactoryProducer")
  public RequestFactoryRegistry provideApxRequestFactoryProducer(SdkConfig appConfig, Context context) {
    String deviceId = DeviceIdentifiers.getDeviceId(context);
    return new RequestFactoryRegistry(appConfig.apxServerAddress, appConfig.sdkKey, deviceId);
  }

  /**
   * InAppService and InAppEventService both ask for the DMC-named producer, so with that binding
   * scoped as a singleton they share one instance.
   */
  @Singleton
  @Provides
  public InAppService provideInAppService(Context context,
      EventBus bus, NetworkManager manager,
      @Named("DMCNetworkRequestFactoryProducer") DMCDeviceRequestFactoryProducer producer,
      SSLSocketFactory sslSocketFactory) {
    return new InAppService(context, bus, manager, producer, sslSocketFactory);
  }

  @Singleton
  @Provides
  public InAppEventService provideInAppEventService(Context context, DeviceManager deviceManager,
      EventBus bus, NetworkManager manager,
      @Named("DMCNetworkRequestFactoryProducer") DMCDeviceRequestFactoryProducer producer,
      SSLSocketFactory sslSocketFactory) {
    return new InAppEventService(context, deviceManager, bus, manager, producer, sslSocketFactory);
  }

  @Singleton
  @Provides
  public InAppInboxEventService provideInAppInboxEventService(Context context, DeviceManager deviceManager,
      EventBus bus, NetworkManager manager,
      @Named("InAppInboxRequestFactoryProducer") InAppInboxRequestFactoryProducer producer,
      SSLSocketFactory sslSocketFactory) {
    return new InAppInboxEventService(context, deviceManager, bus, manager, producer, sslSocketFactory);
  }

  /**
   * The statistics service gets its own named producer, not the DMC or inbox one.
   */
  @Singleton
  @Provides
  public StatisticsEventService provideStatisticsEventService(Context context, DeviceManager deviceManager,
      EventBus bus, NetworkManager manager,
      @Named("StatisticsRequestFactoryProducer") StatisticsRequestFactoryProducer producer,
      SSLSocketFactory sslSocketFactory) {
    return new StatisticsEventService(context, deviceManager, bus, manager, producer, sslSocketFactory);
  }

  /**
   * The DMC producer is the only one of the four producers that also receives the Context.
   */
  @Singleton
  @Provides
  @Named("DMCNetworkRequestFactoryProducer")
  public DMCDeviceRequestFactoryProducer provideDmcRequestFactoryProducer(SdkConfig appConfig, Context context) {
    String deviceId = DeviceIdentifiers.getDeviceId(context);
    return new DMCDeviceRequestFactoryProducer(context, appConfig.dmcServerAddress, appConfig.sdkKey, deviceId);
  }

  /**
   * The inbox producer is built from the same three inputs as the statistics producer and differs
   * from it only in type and qualifier name.
   */
  @Singleton
  @Provides
  @Named("InAppInboxRequestFactoryProducer")
  public InAppInboxRequestFactoryProducer provideInAppInboxRequestFactoryProducer(SdkConfig appConfig,
      Context context) {
    String deviceId = DeviceIdentifiers.getDeviceId(context);
    return new InAppInboxRequestFactoryProducer(appConfig.dmcServerAddress, appConfig.sdkKey, deviceId);
  }

  /**
   * The device identifier and dmcServerAddress here are the same values that the DMC and inbox
   * producers use.
   */
  @Singleton
  @Provides
  @Named("StatisticsRequestFactoryProducer")
  public StatisticsRequestFactoryProducer provideStatisticsRequestFactoryProducer(SdkConfig appConfig,
      Context context) {
    String deviceId = DeviceIdentifiers.getDeviceId(context);
    return new StatisticsRequestFactoryProducer(appConfig.dmcServerAddress, appConfig.sdkKey, deviceId);
  }
}
