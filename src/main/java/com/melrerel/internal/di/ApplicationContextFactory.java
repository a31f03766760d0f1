/*
 * Supplies the Context held by an ApplicationModule: get() delegates to provideContext, which
 * returns the module's context and throws NullPointerException if it is null.
 */
package com.melrerel.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ApplicationContextFactory create(ApplicationModule module) {
        return new ApplicationContextFactory(module);
    }

    public static Context provideContext(ApplicationModule instance) {
        // A null context passed to the ApplicationModule constructor surfaces here, at lookup
        // time, not when the module is built.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
