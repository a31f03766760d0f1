package com.melrerel.internal.push.notification;

import android.content.Context;

import com.melrerel.internal.AppConfig2;
import com.melrerel.internal.push.NotificationCreatorFactory;

public class NotificationCreatorImpl implements NotificationCreatorFactory {

    private final Context context;
    private final AppConfig2 config;

    public NotificationCreatorImpl(Context context, AppConfig2 config) {
        this.context = context;
        this.config = config;
    }
}
