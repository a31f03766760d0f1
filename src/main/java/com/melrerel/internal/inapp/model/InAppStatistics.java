/*
 * Plain holder of one statistics record; Gson maps each field to the JSON name given in its
 * @SerializedName.
 */
package com.melrerel.internal.inapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The in-app statistics reported to the DMC server, sent as JSON.
 */
public class InAppStatistics {

    @SerializedName("id")
    private String id;
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * A boxed Long, so it stays null until setUserId is called, and Gson by default leaves null
     * fields out of the JSON. The primitive timestamp is 0 until it is set.
     */
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("alias")
    private String alias;
    /**
     * A string rather than a boolean, so whatever text the caller sets is sent as is.
     */
    @SerializedName("push_enabled")
    private String pushEnabled;

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPushEnabled(String pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
}
