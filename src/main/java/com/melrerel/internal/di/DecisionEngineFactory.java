/*
 * Supplies an UpdatesDecisionEngine from ApplicationModule by calling its
 * provideUpdatesDecisionEngine through the static provideDecisionEngine, which rejects null.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DecisionEngineFactory implements Factory<UpdatesDecisionEngine> {
    private final ApplicationModule module;

    public DecisionEngineFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UpdatesDecisionEngine get() {
        // Not cached: with the module shown, each get() yields a new UpdatesDecisionEngineImpl.
        return provideDecisionEngine(module);
    }

    public static DecisionEngineFactory create(ApplicationModule module) {
        return new DecisionEngineFactory(module);
    }

    public static UpdatesDecisionEngine provideDecisionEngine(ApplicationModule instance) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideUpdatesDecisionEngine(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
