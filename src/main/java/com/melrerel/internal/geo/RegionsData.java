/*
 * Parses the regions JSON into a list of GeofenceRecord and holds that list.
 */
package com.melrerel.internal.geo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions read from the server's get_regions answer: one {@link GeofenceRecord} a region.
 */
public class RegionsData {

    private static final String REGIONS = "regions";
    private static final String REGION_ID = "region_id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String LABEL = "label";

    private final List<GeofenceRecord> records;

    public RegionsData(List<GeofenceRecord> records) {
        this.records = records;
    }

    /**
     * @param json the answer: {"regions": [{"region_id", "latitude", "longitude", "label"}, ...]}
     */
    public static RegionsData fromJson(String json) throws JSONException {
        // optJSONArray yields null when "regions" is absent or is not an array, and the loop
        // condition turns that into an empty list rather than an error.
        JSONArray regions = new JSONObject(json).optJSONArray(REGIONS);
        List<GeofenceRecord> records = new ArrayList<>();
        for (int i = 0; regions != null && i < regions.length(); i++) {
            JSONObject region = regions.getJSONObject(i);
            GeofenceRecord record = new GeofenceRecord();
            // getString and getDouble throw JSONException when a field is missing or has the wrong
            // type, which fails the whole parse; only the label is optional, and it is null when
            // absent.
            record.setRegionId(region.getString(REGION_ID));
            record.setLatitude(region.getDouble(LATITUDE));
            record.setLongitude(region.getDouble(LONGITUDE));
            record.setLabel(region.optString(LABEL, null));
            records.add(record);
        }
        return new RegionsData(records);
    }

    public List<GeofenceRecord> getRecords() {
        // Returns the list itself, so changes a caller makes show up in this object.
        return records;
    }
}
