/*
 * Supplies a PersistenceScheduler from PersistenceModule with no other dependencies; get() calls
 * providePersistenceScheduler, which forwards to the module and checks the result.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.persistence.PersistenceScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceSchedulerFactory implements Factory<PersistenceScheduler> {
    private final PersistenceModule module;

    public PersistenceSchedulerFactory(PersistenceModule module) {
        this.module = module;
    }

    @Override
    public PersistenceScheduler get() {
        return providePersistenceScheduler(module);
    }

    public static PersistenceSchedulerFactory create(PersistenceModule module) {
        return new PersistenceSchedulerFactory(module);
    }

    public static PersistenceScheduler providePersistenceScheduler(PersistenceModule instance) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(instance.providePersistenceScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
