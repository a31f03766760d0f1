/*
 * Exposes one SdkConfig, fixed at construction, to the graph; provideConfig returns that same
 * object on every call.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.SdkConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ConfigModule {

    private final SdkConfig config;

    public ConfigModule(SdkConfig config) {
        this.config = config;
    }

    @Provides
    @Singleton
    public SdkConfig provideConfig() {
        return config;
    }
}
