package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.command.CommandProcessor;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PersistenceModule {

    @Provides
    @Singleton
    public Obfuscator<String> provideObfuscator() {
        return new Obfuscator<>();
    }

    @Provides
    @Singleton
    public CommandProcessor provideCommandProcessor() {
        return new CommandProcessor();
    }

    @Provides
    @Singleton
    public Serializer<String> provideSerializer(Obfuscator<String> obfuscator, CommandProcessor commandProcessor) {
        return new Serializer<>(obfuscator, commandProcessor);
    }

    @Provides
    @Singleton
    public PersistenceScheduler providePersistenceScheduler() {
        return new PersistenceScheduler();
    }

    @Provides
    @Singleton
    public Persistence providePersistence(Context context, Serializer<String> serializer, PersistenceScheduler scheduler) {
        return new Persistence(context, serializer, scheduler);
    }
}
