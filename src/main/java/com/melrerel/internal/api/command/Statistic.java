/*
 * Reports a push statistic event: getKeyValuePairs copies five values from the StatisticEvent into
 * a map, and apply returns state unchanged.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.api.model.StatisticEvent;
import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

public class Statistic extends SetAttributes {

    public final StatisticEvent pushEvent;
    public static final String NAME = "statistic";

    public Statistic(StatisticEvent pushEvent) {

        this.pushEvent = pushEvent;
    }

    @Override
    public Map getKeyValuePairs() {

        Map keyValueParams = new HashMap();
        // The event type is cast to long and stored as a Long, not a string; the other values keep
        // whatever types their getters return.
        keyValueParams.put("event_type", (long) pushEvent.getEventType());
        keyValueParams.put("customer_id", pushEvent.getCustomerId());
        keyValueParams.put("message_id", pushEvent.getMessageId());
        keyValueParams.put("sendout_id", pushEvent.getSendoutId());
        keyValueParams.put("user_id", pushEvent.getUserId());

        return keyValueParams;
    }

    @Override
    public Device apply(Device state) {
        return state;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
