/*
 * Supplies the NotificationCreatorFactory binding from PushModule. get() looks up the Context and
 * then the SdkConfig, and passes both to provideNotificationFactory. That method calls the module
 * and turns a null result into a NullPointerException. With the module shown, the returned object
 * is a NotificationCreatorImpl, built anew on each call because nothing is cached here.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.push.NotificationCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationFactoryProvider implements Factory<NotificationCreatorFactory> {
    private final PushModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SdkConfig> configProvider;

    public NotificationFactoryProvider(
            PushModule module,
            Provider<Context> contextProvider,
            Provider<SdkConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NotificationCreatorFactory get() {
        // Context is requested before SdkConfig because Java evaluates arguments left to right.
        return provideNotificationFactory(module, contextProvider.get(), configProvider.get());
    }

    public static NotificationFactoryProvider create(
            PushModule module,
            Provider<Context> contextProvider,
            Provider<SdkConfig> configProvider) {
        return new NotificationFactoryProvider(module, contextProvider, configProvider);
    }

    public static NotificationCreatorFactory provideNotificationFactory(PushModule instance, Context context, SdkConfig config) {
        return Preconditions.checkNotNull(instance.provideNotificationCreatorFactory(context, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
