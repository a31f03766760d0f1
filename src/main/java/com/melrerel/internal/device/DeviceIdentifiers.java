package com.melrerel.internal.device;

import android.content.Context;
import android.provider.Settings;

/**
 * The identifiers of the device the SDK runs on.
 */
public final class DeviceIdentifiers {

    private DeviceIdentifiers() {
    }

    /**
     * @return the device's stable id (its ANDROID_ID)
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
