/*
 * Supplies a LifecycleManager through ServiceModule, the service-side counterpart of
 * LifecycleManagerFactory. get() asks for the event bus, the decision engine and Persistence in
 * that order. It passes them to provideLifecycleManager, which calls the module and rejects a null
 * result. ServiceModule combines them with the lifecycle tracker given to its constructor, so the
 * tracker never comes from these providers. Each get() repeats every lookup and builds a new
 * manager.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.lifecycle.LifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceLifecycleManagerFactory implements Factory<LifecycleManager> {
    private final ServiceModule module;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UpdatesDecisionEngine> decisionEngineProvider;

    private final Provider<Persistence> persistenceProvider;

    public ServiceLifecycleManagerFactory(
            ServiceModule module,
            Provider<EventBus> eventBusProvider,
            Provider<UpdatesDecisionEngine> decisionEngineProvider,
            Provider<Persistence> persistenceProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.decisionEngineProvider = decisionEngineProvider;
        this.persistenceProvider = persistenceProvider;
    }

    @Override
    public LifecycleManager get() {
        // Left-to-right argument evaluation fixes the provider order; if one throws, the rest are
        // never asked.
        return provideLifecycleManager(module, eventBusProvider.get(), decisionEngineProvider.get(), persistenceProvider.get());
    }

    public static ServiceLifecycleManagerFactory create(ServiceModule module, Provider<EventBus> eventBusProvider, Provider<UpdatesDecisionEngine> decisionEngineProvider, Provider<Persistence> persistenceProvider) {
        return new ServiceLifecycleManagerFactory(module, eventBusProvider, decisionEngineProvider, persistenceProvider);
    }

    public static LifecycleManager provideLifecycleManager(ServiceModule instance, EventBus eventBus, UpdatesDecisionEngine decisionEngine, Persistence persistence) {
        // Returns the module's manager unchanged, or throws NullPointerException with this message
        // if it is null.
        return Preconditions.checkNotNull(instance.provideLifecycleManager(eventBus, decisionEngine, persistence), "Cannot return null from a non-@Nullable @Provides method");
    }
}
