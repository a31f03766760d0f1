/*
 * NotificationCreatorFactory implementation that keeps the context and SDK configuration given at
 * construction in final fields.
 */
package com.melrerel.internal.push.notification;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.push.NotificationCreatorFactory;

public class NotificationCreatorImpl implements NotificationCreatorFactory {

    private final Context context;
    private final SdkConfig config;

    public NotificationCreatorImpl(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }
}
