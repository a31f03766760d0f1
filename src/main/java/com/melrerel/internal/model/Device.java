/*
 * Mutable device state that the SDK's commands work on. It holds the alias, the registration and
 * push flags, device keys, internal fields the SDK reports, free-form attributes, ordered tags,
 * DMC attributes and region data. Copies go through the private copy constructor, which gives the
 * copy its own collections, so a command can change a copy without touching the original. The
 * region data is shared by reference.
 */
package com.melrerel.internal.model;

import com.melrerel.internal.geo.RegionsData;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The device's state, as the SDK's commands change it.
 */
public class Device {

    public String alias;
    public Set<String> deviceKeys = new HashSet<>();
    public boolean isRegistered;
    public boolean pushEnabled;
    public String pushToken;

    /**
     * EnumMap keeps the internal fields in the enum's declared order and holds each type at most
     * once.
     */
    private final Map<InternalFieldsType, String> internalFields = new EnumMap<>(InternalFieldsType.class);
    private final Map<String, Object> attributes = new HashMap<>();
    /**
     * LinkedHashSet drops duplicate tags and keeps the order in which each tag was first added.
     */
    private final Set<String> tags = new LinkedHashSet<>();
    private Map<String, String> dmcAttributes = new HashMap<>();
    private RegionsData regionsData;

    public Device() {
    }

    /**
     * A copy of the given device with the given internal fields set.
     */
    public Device(Device device, Map<InternalFieldsType, String> fields) {
        this(device);
        // The given fields overwrite the same keys copied from the device. Fields that are not in
        // the map keep their copied values.
        internalFields.putAll(fields);
    }

    private Device(Device device) {
        alias = device.alias;
        // A null set stays null in the copy, since setDeviceKeys accepts any set, including null.
        deviceKeys = device.deviceKeys != null ? new HashSet<>(device.deviceKeys) : null;
        isRegistered = device.isRegistered;
        pushEnabled = device.pushEnabled;
        pushToken = device.pushToken;
        internalFields.putAll(device.internalFields);
        attributes.putAll(device.attributes);
        tags.addAll(device.tags);
        // Throws NullPointerException if the source's dmcAttributes was set to null through
        // setDmcAttributes.
        dmcAttributes = new HashMap<>(device.dmcAttributes);
        regionsData = device.regionsData;
    }

    public Device copy() {
        return new Device(this);
    }

    /**
     * @return the internal fields, by their names
     */
    public Map<String, String> getInternalFields() {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<InternalFieldsType, String> field : internalFields.entrySet()) {
            // For example, {APP_VERSION="1.0"} becomes {"appVersion"="1.0"}. The map is new on
            // every call, so changes to it never reach the device.
            fields.put(field.getKey().getName(), field.getValue());
        }
        return fields;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public String getAttributeStringValue(String key) {
        Object value = attributes.get(key);
        // A non-null value is returned through toString, so Integer 5 becomes "5". A missing key
        // or a null value gives null.
        return value != null ? value.toString() : null;
    }

    public void addTags(List<String> newTags) {
        tags.addAll(newTags);
    }

    public void removeTags(List<String> oldTags) {
        // Removes each listed tag that is present and ignores the rest.
        tags.removeAll(oldTags);
    }

    public Set<String> getTags() {
        // Returns the live set, so a caller's changes alter this device.
        return tags;
    }

    public void setDeviceKeys(Set<String> deviceKeys) {
        // Keeps the caller's set itself, not a copy.
        this.deviceKeys = deviceKeys;
    }

    public Map<String, String> getDmcAttributes() {
        return dmcAttributes;
    }

    public void setDmcAttributes(Map<String, String> dmcAttributes) {
        this.dmcAttributes = dmcAttributes;
    }

    public void setRegionsData(RegionsData regionsData) {
        this.regionsData = regionsData;
    }

    /**
     * The device fields the SDK reports itself.
     */
    public enum InternalFieldsType {
        APP_VERSION("appVersion"),
        OS_VERSION("osVersion"),
        DEVICE_MODEL("deviceModel"),
        SDK_VERSION("sdkVersion");

        private final String name;

        InternalFieldsType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
