/*
 * Copies a map of custom attributes into device state when persist is true. The values are
 * supplied later through setCustomAttributes, so apply does nothing before that call; the keys set
 * is only held and returned by getKeys.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetCustomAttributes extends Command<Device> {
    private Map<String, String> customAttributes;
    private Set<String> keys;
    private boolean persist;
    public static final String NAME = "GetCustomAttributes";

    public void setCustomAttributes(Map<String, String> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public GetCustomAttributes(HashSet<String> keys, boolean persist) {
        this.keys = keys;
        this.persist = persist;
    }

    public Set<String> getKeys() {
        return keys;
    }

    @Override
    public Device apply(Device state) {
        if (customAttributes != null && persist) {
            for (String key : customAttributes.keySet()) {
                // An entry whose value is the literal text "null" is skipped, leaving any existing
                // attribute for that key as it was.
                if (Objects.equals(customAttributes.get(key), "null")) continue;
                state.setAttribute(key, customAttributes.get(key));
            }
        }
        return state;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
