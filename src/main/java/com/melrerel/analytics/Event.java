/*
 * Analytics event with a name, string attributes and a random UUID made per instance, which getId
 * hands to BaseRequestFactory as the commandId.
 */
package com.melrerel.analytics;

import com.melrerel.internal.network.Networkable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An analytics event sent to the SDK's server.
 */
public class Event implements Networkable {

    private final String id = UUID.randomUUID().toString();
    private final String name;
    private final Map<String, String> attributes;

    public Event(String name, Map<String, String> attributes) {
        this.name = name;
        // A null map becomes an empty HashMap, so getAttributes never returns null.
        this.attributes = attributes != null ? attributes : new HashMap<String, String>();
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getId() {
        return id;
    }
}
