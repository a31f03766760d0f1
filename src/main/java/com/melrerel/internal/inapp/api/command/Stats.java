package com.melrerel.internal.inapp.api.command;

import android.content.Context;

import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.network.Networkable;

import java.util.HashMap;
import java.util.UUID;

/**
 * SDK command to report in-app statistics to the DMC server
 */
public class Stats implements Networkable {

    private final String id = UUID.randomUUID().toString();
    private final InAppStatistics inAppStatistics;
    private final HashMap<String, String> dmcMapAttributes = new HashMap<>();
    public Context context;

    public Stats(InAppStatistics inAppStatistics) {
        this.inAppStatistics = inAppStatistics;
    }

    public InAppStatistics getInAppStatistics() {
        return inAppStatistics;
    }

    /**
     * @return the values sent beside the statistics; callers add to it
     */
    public HashMap<String, String> getDmcMapAttributes() {
        return dmcMapAttributes;
    }

    @Override
    public String getId() {
        return id;
    }
}
