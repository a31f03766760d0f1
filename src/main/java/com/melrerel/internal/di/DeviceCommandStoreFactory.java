/*
 * Supplies a CommandStore by passing a Persistence from its provider to
 * ServicesModule.provideDeviceCommandStore, and the static proxy rejects a null result. Each get()
 * calls the module again.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceCommandStoreFactory implements Factory<CommandStore> {
  private final ServicesModule coreModule;

  private final Provider<Persistence> persistenceProvider;

  public DeviceCommandStoreFactory(
      ServicesModule coreModule, Provider<Persistence> persistenceProvider) {
    this.coreModule = coreModule;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public CommandStore get() {
    return provideCommandStore();
  }

  public CommandStore provideCommandStore() {
    return proxyProvideCommandStore(coreModule, persistenceProvider.get());
  }

  public static DeviceCommandStoreFactory create(
      ServicesModule coreModule, Provider<Persistence> persistenceProvider) {
    return new DeviceCommandStoreFactory(coreModule, persistenceProvider);
  }

  /**
   * ServerProxyCommandStoreFactory has the same output type and the same inputs, so calling
   * provideDeviceCommandStore is the only thing that makes this store different from that one.
   */
  public static CommandStore proxyProvideCommandStore(
      ServicesModule instance, Persistence persistence) {
    return Preconditions.checkNotNull(
        instance.provideDeviceCommandStore(persistence),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
