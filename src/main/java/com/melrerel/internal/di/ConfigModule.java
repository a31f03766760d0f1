package com.melrerel.internal.di;

import com.melrerel.internal.AppConfig2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ConfigModule {

    private final AppConfig2 config;

    public ConfigModule(AppConfig2 config) {
        this.config = config;
    }

    @Provides
    @Singleton
    public AppConfig2 provideConfig() {
        return config;
    }
}
