package com.melrerel.internal.di;

import com.melrerel.internal.persistence.Obfuscator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObfuscatorFactory implements Factory<Obfuscator<String>> {
    private final PersistenceModule module;

    public ObfuscatorFactory(PersistenceModule module) {
        this.module = module;
    }

    @Override
    public Obfuscator<String> get() {
        return provideObfuscator(module);
    }

    public static ObfuscatorFactory create(PersistenceModule module) {
        return new ObfuscatorFactory(module);
    }

    public static Obfuscator<String> provideObfuscator(PersistenceModule instance) {
        // Preconditions.checkNotNull throws with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideObfuscator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
