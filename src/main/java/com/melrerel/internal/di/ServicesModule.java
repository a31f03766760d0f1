/*
 * Declares Dagger bindings for device registration and command storage: a DeviceManager, a
 * RegistrationProcessor, a CommandQueue, two CommandStore bindings told apart by @Named
 * qualifiers, and a RequestFactoryRegistry. All six methods are @Singleton, so a component of
 * matching scope keeps one result per binding. The two stores are built on the same Persistence
 * with different names, and the CommandQueue and DeviceManager consume them.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.device.DeviceIdentifiers;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Persistence;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

/**
 * Has no fields or constructor arguments, which lets the component builders create it with new
 * ServicesModule() when none is supplied.
 */
@dagger.Module
public class ServicesModule {
  @Provides
  @Singleton
  public DeviceManager
  provideDeviceManager(
    Context context,
    EventBus eventBus,
    RegistrationProcessor registrationProcessor,
    @Named("DeviceCommandStore") CommandStore deviceCommandStore,
    CommandQueue commandQueue) {
    // The deviceCommandStore parameter must carry the "DeviceCommandStore" qualifier. Without it,
    // the two CommandStore bindings would be indistinguishable.
    return new DeviceManager(context, eventBus, registrationProcessor, deviceCommandStore, commandQueue);
  }

  /**
   * Backed by the shared Persistence under the name "DeviceRealState". A store with a different
   * name is a separate store over the same persistence.
   */
  @Provides
  @Singleton
  @Named("DeviceCommandStore")
  CommandStore provideDeviceCommandStore(Persistence persistence) {
    return new CommandStore(persistence, "DeviceRealState");
  }

  /**
   * The two CommandStore parameters share a type, so their order is fixed only by the qualifiers:
   * server proxy first, device second. This matches the CommandQueue constructor's argument order.
   */
  @Provides
  @Singleton
  CommandQueue
  provideCommandQueue(
    Context context,
    NetworkManager networkManager,
    EventBus eventBus,
    NetworkRequestFactoryProducer requestFactoryProducer,
    Persistence persistence,
    @Named("ServerProxyDeviceCommandStore") CommandStore serverProxyDeviceCommandStore,
    @Named("DeviceCommandStore") CommandStore deviceCommandStore,
    SSLSocketFactory sslSocketFactory) {
    return new CommandQueue(context, networkManager, eventBus, requestFactoryProducer, persistence, serverProxyDeviceCommandStore, deviceCommandStore, sslSocketFactory);
  }

  /**
   * Same Persistence as the device store, under the name "ServerProxyCommandStore". It is exposed
   * under the "ServerProxyDeviceCommandStore" qualifier, which differs from the store name.
   */
  @Provides
  @Singleton
  @Named("ServerProxyDeviceCommandStore")
  CommandStore provideServerProxyCommandStore(Persistence persistence) {
    return new CommandStore(persistence, "ServerProxyCommandStore");
  }

  @Provides
  @Singleton
  public RegistrationProcessor
  provideRegistrationProcessor(
    EventBus eventBus,
    NetworkManager networkManager,
    NetworkRequestFactoryProducer requestFactoryProducer,
    SSLSocketFactory sslSocketFactory) {
    return new RegistrationProcessor(eventBus, networkManager, requestFactoryProducer, sslSocketFactory);
  }

  @Provides
  @Singleton
  public RequestFactoryRegistry
  provideApxRequestFactoryProducer(SdkConfig appConfig, Context context) {
    String deviceId = DeviceIdentifiers.getDeviceId(context);
    return new RequestFactoryRegistry(appConfig.apxServerAddress, appConfig.sdkKey, deviceId);
  }
}
