/*
 * Supplies an UpdatesDecisionEngine from ServiceModule via its provideDecisionEngine method, with
 * a null result turned into a NullPointerException.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceDecisionEngineFactory implements Factory<UpdatesDecisionEngine> {
    private final ServiceModule module;

    public ServiceDecisionEngineFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public UpdatesDecisionEngine get() {
        // Not cached: with the module shown, each get() builds a new UpdatesDecisionEngineImpl, as
        // DecisionEngineFactory does for ApplicationModule.
        return provideDecisionEngine(module);
    }

    public static ServiceDecisionEngineFactory create(ServiceModule module) {
        return new ServiceDecisionEngineFactory(module);
    }

    public static UpdatesDecisionEngine provideDecisionEngine(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideDecisionEngine(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
