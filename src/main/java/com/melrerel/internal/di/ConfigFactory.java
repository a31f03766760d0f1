package com.melrerel.internal.di;

import com.melrerel.internal.AppConfig2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfig2> {
    private final ConfigModule module;

    public ConfigFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public AppConfig2 get() {
        return provideConfigInstance(module);
    }

    public static ConfigFactory create(ConfigModule module) {
        return new ConfigFactory(module);
    }

    public static AppConfig2 provideConfigInstance(ConfigModule instance) {
        return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
