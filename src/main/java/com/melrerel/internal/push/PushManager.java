/*
 * Keeps the context, device manager, notification creator factory and SDK configuration it is
 * constructed with, each in a final field.
 */
package com.melrerel.internal.push;

import android.content.Context;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.device.DeviceManager;

public class PushManager {

    private final Context context;
    private final DeviceManager deviceManager;
    private final NotificationCreatorFactory notificationCreatorFactory;
    private final SdkConfig config;

    /**
     * The arguments are stored exactly as given, with no null checks.
     */
    public PushManager(Context context, DeviceManager deviceManager,
                       NotificationCreatorFactory notificationCreatorFactory, SdkConfig config) {
        this.context = context;
        this.deviceManager = deviceManager;
        this.notificationCreatorFactory = notificationCreatorFactory;
        this.config = config;
    }
}
