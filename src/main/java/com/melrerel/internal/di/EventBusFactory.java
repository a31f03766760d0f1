/*
 * Supplies an EventBus from ApplicationModule; get() calls provideEventBus, which forwards to the
 * module and rejects a null result.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventBus> {
    private final ApplicationModule module;

    public EventBusFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        // Each call runs the module method again, which builds a new EventBusImpl, so two get()
        // calls give two distinct buses.
        return provideEventBus(module);
    }

    public static EventBusFactory create(ApplicationModule module) {
        return new EventBusFactory(module);
    }

    public static EventBus provideEventBus(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
