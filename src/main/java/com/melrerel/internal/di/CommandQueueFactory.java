/*
 * Builds a CommandQueue through ServicesModule.provideCommandQueue from eight dependencies: a
 * context, a network manager, an event bus, a request factory producer, persistence, two command
 * stores and an SSL socket factory. get() resolves every provider in argument order and passes the
 * values to the static proxy, which calls the module and fails on a null result. Both command
 * stores have the type CommandStore, so only their position tells them apart. The two store
 * providers must therefore be passed to create in the order the module expects. No instance is
 * kept, so each get() leads to a fresh module call.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class CommandQueueFactory implements Factory<CommandQueue> {
  private final ServicesModule coreModule;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider;

  private final Provider<Persistence> persistenceProvider;

  /**
   * Feeds the first CommandStore parameter of the module method.
   */
  private final Provider<CommandStore> commandStoreProvider;

  /**
   * Feeds the second CommandStore parameter, which the proxy names misCommandStore. Swapping this
   * provider with commandStoreProvider still compiles but hands each store to the wrong slot.
   */
  private final Provider<CommandStore> secondaryCommandStoreProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public CommandQueueFactory(
      ServicesModule coreModule,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider,
      Provider<Persistence> persistenceProvider,
      Provider<CommandStore> commandStoreProvider,
      Provider<CommandStore> secondaryCommandStoreProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.coreModule = coreModule;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.requestFactoryProducerProvider = requestFactoryProducerProvider;
    this.persistenceProvider = persistenceProvider;
    this.commandStoreProvider = commandStoreProvider;
    this.secondaryCommandStoreProvider = secondaryCommandStoreProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public CommandQueue get() {
    return provideCommandQueue();
  }

  public CommandQueue provideCommandQueue() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // one of them throws, the later ones are not called and the module never runs.
    return proxyProvideCommandQueue(
        coreModule,
        contextProvider.get(),
        networkManagerProvider.get(),
        eventBusProvider.get(),
        requestFactoryProducerProvider.get(),
        persistenceProvider.get(),
        commandStoreProvider.get(),
        secondaryCommandStoreProvider.get(),
        sslSocketFactoryProvider.get());
  }

  public static CommandQueueFactory create(
      ServicesModule coreModule,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkRequestFactoryProducer> requestFactoryProducerProvider,
      Provider<Persistence> persistenceProvider,
      Provider<CommandStore> commandStoreProvider,
      Provider<CommandStore> secondaryCommandStoreProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new CommandQueueFactory(
        coreModule,
        contextProvider,
        networkManagerProvider,
        eventBusProvider,
        requestFactoryProducerProvider,
        persistenceProvider,
        commandStoreProvider,
        secondaryCommandStoreProvider,
        sslSocketFactoryProvider);
  }

  public static CommandQueue proxyProvideCommandQueue(
      ServicesModule instance,
      Context context,
      NetworkManager networkManager,
      EventBus eventBus,
      NetworkRequestFactoryProducer networkFactory,
      Persistence persistence,
      CommandStore commandStore,
      CommandStore misCommandStore,
      SSLSocketFactory sslSocketFactory) {
    // A null CommandQueue from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCommandQueue(
            context,
            networkManager,
            eventBus,
            networkFactory,
            persistence,
            commandStore,
            misCommandStore,
            sslSocketFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
