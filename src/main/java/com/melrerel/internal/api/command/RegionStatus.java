/*
 * Reports a region crossing event as a SetAttributes command that can also be written to and
 * rebuilt from an Android Parcel. Both constructors fill the same eleven fields, and
 * getKeyValuePairs flattens them into a map of string values under the key constants below. Parcel
 * writing and reading must follow one shared field order. apply returns null rather than a changed
 * state.
 */
package com.melrerel.internal.api.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK command to report a region crossing event
 */
public class RegionStatus extends SetAttributes implements Parcelable {

    protected final String applicationId;
    protected final int version;
    protected final long regionId;
    protected final String alias;
    protected final int eventType;
    protected final long timeStamp;
    protected final String timeZone;
    protected final String dmcUserId;
    protected final String eventKey;
    private double longitude, latitude;

    /**
     * Keys used by getKeyValuePairs; the timestamp key is camelCase while the others use
     * underscores.
     */
    protected static final String VERSION = "version";
    protected static final String APPLICATION_ID = "application_id";
    protected static final String REGION_ID = "region_id";
    protected static final String ALIAS = "alias";
    protected static final String EVENT_TYPE = "event_type";
    protected static final String TIME_STAMP = "timeStamp";
    protected static final String TIME_ZONE = "time_zone";
    protected static final String DMC_USER_ID = "dmc_user_id";
    protected static final String LATITUDE = "latitude";
    protected static final String LONGITUDE = "longitude";
    protected static final String EVENT_KEY = "event_key";
    public static final String NAME = "RegionCrossing";

    /**
     * Takes latitude before longitude, the reverse of the four-argument Regions constructor, so
     * arguments must be passed in this order.
     */
    public RegionStatus(String applicationId, int version, long regionId,
                        String alias, int eventType, long timeStamp,
                        String timeZone, String dmcUserId,
                        double latitude, double longitude, String eventKey) {

        this.applicationId = applicationId;
        this.version = version;
        this.regionId = regionId;
        this.alias = alias;
        this.eventType = eventType;
        this.timeStamp = timeStamp;
        this.timeZone = timeZone;
        this.dmcUserId = dmcUserId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.eventKey = eventKey;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, latitude and longitude first;
     * changing one order without the other misassigns values, for example reading a double where
     * an int was written.
     */
    protected RegionStatus(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        applicationId = in.readString();
        version = in.readInt();
        regionId = in.readLong();
        alias = in.readString();
        eventType = in.readInt();
        timeStamp = in.readLong();
        timeZone = in.readString();
        dmcUserId = in.readString();
        eventKey = in.readString();
    }

    /**
     * Needed for Parcelable so the platform can rebuild single instances and arrays of this type
     * from a Parcel.
     */
    public static final Creator<RegionStatus> CREATOR = new Creator<RegionStatus>() {
        @Override
        public RegionStatus createFromParcel(Parcel in) {
            return new RegionStatus(in);
        }

        @Override
        public RegionStatus[] newArray(int size) {
            return new RegionStatus[size];
        }
    };

    public long getRegionId() {
        return regionId;
    }

    @Override
    public Map getKeyValuePairs() {
        HashMap keyValueParams = new HashMap();

        // Numeric fields become strings, so version 3 is sent as "3" and a latitude of 52.5 as
        // "52.5"; string fields go in as they are, and HashMap keeps a null alias or time zone as
        // a null value.
        keyValueParams.put(VERSION, String.valueOf(version));
        keyValueParams.put(APPLICATION_ID, applicationId);
        keyValueParams.put(REGION_ID, String.valueOf(regionId));
        keyValueParams.put(ALIAS, alias);
        keyValueParams.put(EVENT_TYPE, String.valueOf(eventType));
        keyValueParams.put(TIME_STAMP, String.valueOf(timeStamp));
        keyValueParams.put(TIME_ZONE, timeZone);
        keyValueParams.put(DMC_USER_ID, dmcUserId);
        keyValueParams.put(LATITUDE, String.valueOf(latitude));
        keyValueParams.put(LONGITUDE, String.valueOf(longitude));
        keyValueParams.put(EVENT_KEY, eventKey);

        return keyValueParams;
    }

    @Override
    public Device apply(Device state) {
        return null;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }

    /**
     * This order is the parcel layout that the Parcel constructor reads back field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(applicationId);
        dest.writeInt(version);
        dest.writeLong(regionId);
        dest.writeString(alias);
        dest.writeInt(eventType);
        dest.writeLong(timeStamp);
        dest.writeString(timeZone);
        dest.writeString(dmcUserId);
        dest.writeString(eventKey);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }
}
