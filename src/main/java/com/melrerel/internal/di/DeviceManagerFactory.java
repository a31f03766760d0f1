/*
 * Supplies a DeviceManager by calling ServicesModule.provideDeviceManager with a context, an event
 * bus, a registration processor, a command store and a command queue. get() goes through
 * provideDeviceInfo, which resolves the five providers and passes them to the static
 * proxyProvideDeviceInfo, where the null check happens. The registration processor and the command
 * queue come from their own providers, so each get() here also asks those providers for their
 * values.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManagerFactory implements Factory<DeviceManager> {
  private final ServicesModule coreModule;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RegistrationProcessor> registrationProcessorProvider;

  /**
   * Only one CommandStore is passed here, whereas CommandQueueFactory takes two. Which store this
   * is depends on which provider the component wires in.
   */
  private final Provider<CommandStore> commandStoreProvider;

  private final Provider<CommandQueue> commandQueueProvider;

  public DeviceManagerFactory(
      ServicesModule coreModule,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrationProcessor> registrationProcessorProvider,
      Provider<CommandStore> commandStoreProvider,
      Provider<CommandQueue> commandQueueProvider) {
    this.coreModule = coreModule;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.registrationProcessorProvider = registrationProcessorProvider;
    this.commandStoreProvider = commandStoreProvider;
    this.commandQueueProvider = commandQueueProvider;
  }

  @Override
  public DeviceManager get() {
    // Delegates to provideDeviceInfo, which returns whatever the module's provideDeviceManager
    // builds.
    return provideDeviceInfo();
  }

  public DeviceManager provideDeviceInfo() {
    return proxyProvideDeviceInfo(
        coreModule,
        contextProvider.get(),
        eventBusProvider.get(),
        registrationProcessorProvider.get(),
        commandStoreProvider.get(),
        commandQueueProvider.get());
  }

  public static DeviceManagerFactory create(
      ServicesModule coreModule,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrationProcessor> registrationProcessorProvider,
      Provider<CommandStore> commandStoreProvider,
      Provider<CommandQueue> commandQueueProvider) {
    return new DeviceManagerFactory(
        coreModule,
        contextProvider,
        eventBusProvider,
        registrationProcessorProvider,
        commandStoreProvider,
        commandQueueProvider);
  }

  public static DeviceManager proxyProvideDeviceInfo(
      ServicesModule instance,
      Context context,
      EventBus eventBus,
      RegistrationProcessor registrationProcessor,
      CommandStore commandStore,
      CommandQueue commandQueue) {
    // A null DeviceManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDeviceManager(
            context, eventBus, registrationProcessor, commandStore, commandQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
