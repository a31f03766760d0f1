/*
 * Supplies the Serializer<String> binding from PersistenceModule. get() resolves its two
 * providers, the first field's provider and then the CommandProcessor provider, and passes both to
 * provideSerializer. That method calls the module and rejects a null result. Each get() repeats
 * the lookups and asks the module again, so nothing is shared between calls here.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.command.CommandProcessor;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerializerFactory implements Factory<Serializer<String>> {
    private final PersistenceModule module;

    private final Provider<Obfuscator<String>> obfuscatorProvider;

    private final Provider<CommandProcessor> commandProvider;

    public SerializerFactory(
            PersistenceModule module,
            Provider<Obfuscator<String>> obfuscatorProvider,
            Provider<CommandProcessor> commandProvider) {
        this.module = module;
        this.obfuscatorProvider = obfuscatorProvider;
        this.commandProvider = commandProvider;
    }

    @Override
    public Serializer<String> get() {
        return provideSerializer(module, obfuscatorProvider.get(), commandProvider.get());
    }

    public static SerializerFactory create(
            PersistenceModule module,
            Provider<Obfuscator<String>> obfuscatorProvider,
            Provider<CommandProcessor> commandProvider) {
        return new SerializerFactory(module, obfuscatorProvider, commandProvider);
    }

    public static Serializer<String> provideSerializer(PersistenceModule instance, Obfuscator<String> obfuscator, CommandProcessor commandProcessor) {
        // Returns the module's serializer unchanged, or throws NullPointerException with this
        // message if it is null.
        return Preconditions.checkNotNull(instance.provideSerializer(obfuscator, commandProcessor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
