package com.melrerel.internal;

import android.content.Context;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.util.SharedPreferenceUtil;

/**
 * The SDK's configuration, made from the options it was started with.
 */
public class SdkConfig {

    public final String sdkKey;
    public final String apxServerAddress;
    public final String dmcServerAddress;

    public SdkConfig(MelrerelOptions options) {
        this.sdkKey = options.sdkKey;
        // Both servers take the one configured address; with no server option, both addresses are
        // null.
        String address = options.server != null ? options.server.address : null;
        this.apxServerAddress = address;
        this.dmcServerAddress = address;
    }

    /**
     * The configuration made from the stored settings, as the geofence receiver makes it.
     */
    public static SdkConfig fromSettings(Context context) {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context.getApplicationContext());
        // Only the key, project id and server are restored from the stored settings; every other
        // option keeps its default.
        MelrerelOptions options = new MelrerelOptions();
        options.sdkKey = prefs.getSdkKey("");
        options.googleProjectId = prefs.getGoogleProjectId("");
        options.server = MelrerelOptions.ServerForUsing.get(prefs.getServer());
        return new SdkConfig(options);
    }
}
