/*
 * Supplies Persistence from PersistenceModule. get() resolves the Context, the string Serializer
 * and the PersistenceScheduler in that order. It passes them to providePersistence, which calls
 * the module and rejects a null result. The serializer provider must yield exactly
 * Serializer<String>, the parameterisation the module method takes. Nothing is stored; each get()
 * repeats the lookups.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceFactory implements Factory<Persistence> {
    private final PersistenceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Serializer<String>> serializerProvider;

    private final Provider<PersistenceScheduler> schedulerProvider;

    public PersistenceFactory(
            PersistenceModule module,
            Provider<Context> contextProvider,
            Provider<Serializer<String>> serializerProvider,
            Provider<PersistenceScheduler> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Persistence get() {
        // A provider that throws aborts the call before the module is reached.
        return providePersistence(module, contextProvider.get(), serializerProvider.get(), schedulerProvider.get());
    }

    public static PersistenceFactory create(
            PersistenceModule module,
            Provider<Context> contextProvider,
            Provider<Serializer<String>> serializerProvider,
            Provider<PersistenceScheduler> schedulerProvider) {
        return new PersistenceFactory(module, contextProvider, serializerProvider, schedulerProvider);
    }

    public static Persistence providePersistence(PersistenceModule instance, Context context, Serializer<String> serializer, PersistenceScheduler scheduler) {
        // Returns the module's object unchanged, or throws NullPointerException with this message
        // if it is null.
        return Preconditions.checkNotNull(instance.providePersistence(context, serializer, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
