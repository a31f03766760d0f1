/*
 * Holds one in-app event, made of a key and its attribute map, with a random UUID as its
 * Networkable id. InAppEventRequestFactory turns it into a request.
 */
package com.melrerel.internal.inapp.api.command;

import android.content.Context;

import com.melrerel.internal.network.Networkable;

import java.util.Map;
import java.util.UUID;

/**
 * SDK command to send an in-app event to the DMC server
 */
public class InApp implements Networkable {

    /**
     * Random for each instance, so two commands with the same key and attributes still have
     * distinct ids.
     */
    private final String id = UUID.randomUUID().toString();
    private final String eventKey;
    private final Map<String, String> attributes;
    /**
     * Public and not set by the constructor. InAppEventRequestFactory reads it when building the
     * request, so callers assign it before that happens.
     */
    public Context context;

    public InApp(String eventKey, Map<String, String> attributes) {
        this.eventKey = eventKey;
        this.attributes = attributes;
    }

    public String getEventKey() {
        return eventKey;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getId() {
        return id;
    }
}
