/*
 * Supplies a Context from ServiceModule; get() delegates to provideContext, which returns the
 * module's Service as its Context and rejects null.
 */
package com.melrerel.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceContextFactory implements Factory<Context> {
    private final ServiceModule module;

    public ServiceContextFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ServiceContextFactory create(ServiceModule module) {
        return new ServiceContextFactory(module);
    }

    public static Context provideContext(ServiceModule instance) {
        // A null Service handed to the ServiceModule constructor fails here, on lookup.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
