/*
 * Supplies the SdkConfig held by a ConfigModule; get() delegates to provideConfigInstance, which
 * calls the module's provideConfig and rejects a null value.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.SdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<SdkConfig> {
    private final ConfigModule module;

    public ConfigFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public SdkConfig get() {
        return provideConfigInstance(module);
    }

    public static ConfigFactory create(ConfigModule module) {
        return new ConfigFactory(module);
    }

    public static SdkConfig provideConfigInstance(ConfigModule instance) {
        // A null SdkConfig given to the ConfigModule constructor becomes a NullPointerException
        // here, on the first lookup.
        return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
