/*
 * Binds the push manager and the notification creator factory. The factory binding is a
 * NotificationCreatorImpl, and the PushManager takes a NotificationCreatorFactory as its third
 * argument.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.push.PushManager;
import com.melrerel.internal.push.notification.NotificationCreatorImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PushModule {

    @Provides
    @Singleton
    public PushManager providePushManager(Context context, DeviceManager dm, NotificationCreatorFactory factory, SdkConfig config) {
        return new PushManager(context, dm, factory, config);
    }

    @Provides
    @Singleton
    public NotificationCreatorFactory provideNotificationCreatorFactory(Context ctx, SdkConfig config) {
        // The declared return type hides the concrete class, so consumers depend only on
        // NotificationCreatorFactory.
        return new NotificationCreatorImpl(ctx, config);
    }
}
