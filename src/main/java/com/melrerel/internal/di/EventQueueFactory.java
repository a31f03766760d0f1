/*
 * Supplies an EventQueue by taking a Persistence from its provider and passing it to the
 * AnalyticsModule's provideEventQueue, which rejects a null result. The Persistence is looked up
 * on every get(), and the queue built from it is not kept here.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.analytics.EventQueue;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventQueueFactory implements Factory<EventQueue> {
    private final AnalyticsModule module;

    private final Provider<Persistence> persistenceProvider;

    public EventQueueFactory(AnalyticsModule module, Provider<Persistence> persistenceProvider) {
        this.module = module;
        this.persistenceProvider = persistenceProvider;
    }

    @Override
    public EventQueue get() {
        return provideEventQueue(module, persistenceProvider.get());
    }

    public static EventQueueFactory create(AnalyticsModule module, Provider<Persistence> persistenceProvider) {
        return new EventQueueFactory(module, persistenceProvider);
    }

    public static EventQueue provideEventQueue(AnalyticsModule instance, Persistence persistence) {
        // Throws NullPointerException with this message when the module returns null instead of a
        // queue.
        return Preconditions.checkNotNull(instance.provideEventQueue(persistence), "Cannot return null from a non-@Nullable @Provides method");
    }
}
