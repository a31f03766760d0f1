package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.AppConfig2;
import com.melrerel.internal.push.NotificationCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationFactoryProvider implements Factory<NotificationCreatorFactory> {
    private final PushModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppConfig2> configProvider;

    public NotificationFactoryProvider(
            PushModule module,
            Provider<Context> contextProvider,
            Provider<AppConfig2> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NotificationCreatorFactory get() {
        return provideNotificationFactory(module, contextProvider.get(), configProvider.get());
    }

    public static NotificationFactoryProvider create(
            PushModule module,
            Provider<Context> contextProvider,
            Provider<AppConfig2> configProvider) {
        return new NotificationFactoryProvider(module, contextProvider, configProvider);
    }

    public static NotificationCreatorFactory provideNotificationFactory(PushModule instance, Context context, AppConfig2 config) {
        return Preconditions.checkNotNull(instance.provideNotificationCreatorFactory(context, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
