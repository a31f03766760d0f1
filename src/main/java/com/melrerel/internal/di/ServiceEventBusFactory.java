/*
 * Supplies an EventBus from ServiceModule; get() calls provideEventBus, which forwards to the
 * module and rejects a null result with a NullPointerException.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceEventBusFactory implements Factory<EventBus> {
    private final ServiceModule module;

    public ServiceEventBusFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        // Each call builds a new EventBusImpl, so repeated get() calls return distinct buses.
        return provideEventBus(module);
    }

    public static ServiceEventBusFactory create(ServiceModule module) {
        return new ServiceEventBusFactory(module);
    }

    public static EventBus provideEventBus(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
