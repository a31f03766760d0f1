/*
 * Supplies PushManager from PushModule. get() asks four providers in order: Context,
 * DeviceManager, NotificationCreatorFactory and SdkConfig. It passes them to
 * providePushManagerInstance, which calls the module's providePushManager and rejects a null
 * result. The NotificationCreatorFactory argument is itself a binding, of the type
 * NotificationFactoryProvider also supplies from PushModule. No instance is kept between calls.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.push.PushManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushManagerFactory implements Factory<PushManager> {
    private final PushModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceManager> deviceProvider;

    private final Provider<NotificationCreatorFactory> notificationFactoryProvider;

    private final Provider<SdkConfig> configProvider;

    public PushManagerFactory(
            PushModule module,
            Provider<Context> contextProvider,
            Provider<DeviceManager> deviceProvider,
            Provider<NotificationCreatorFactory> notificationFactoryProvider,
            Provider<SdkConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceProvider = deviceProvider;
        this.notificationFactoryProvider = notificationFactoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PushManager get() {
        // Argument order must match the module method's parameters: Context, DeviceManager,
        // factory, then config.
        return providePushManagerInstance(module, contextProvider.get(), deviceProvider.get(), notificationFactoryProvider.get(), configProvider.get());
    }

    public static PushManagerFactory create(PushModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceProvider, Provider<NotificationCreatorFactory> notificationFactoryProvider, Provider<SdkConfig> configProvider) {
        return new PushManagerFactory(module, contextProvider, deviceProvider, notificationFactoryProvider, configProvider);
    }

    public static PushManager providePushManagerInstance(PushModule module, Context context, DeviceManager deviceManager, NotificationCreatorFactory factory, SdkConfig config) {
        // Returns the module's PushManager unchanged, or throws NullPointerException with this
        // message if it is null.
        return Preconditions.checkNotNull(module.providePushManager(context, deviceManager, factory, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
