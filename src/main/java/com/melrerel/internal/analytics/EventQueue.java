/*
 * Event queue holding the Persistence it was built with; AnalyticsModule makes one singleton.
 */
package com.melrerel.internal.analytics;

import com.melrerel.internal.persistence.Persistence;

public class EventQueue {

    private final Persistence persistence;

    public EventQueue(Persistence persistence) {
        this.persistence = persistence;
    }
}
