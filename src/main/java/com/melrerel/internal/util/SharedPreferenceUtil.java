/*
 * Reads and writes the SDK's stored settings and geofence state through one private
 * SharedPreferences file. Plain values pass straight through the typed getters, using a caller's
 * default or null when a key is absent. The two region maps are stored as JSON text and rebuilt
 * into new HashMaps on every read. Every write uses commit, so it finishes before the setter
 * returns.
 */
package com.melrerel.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The SDK's settings and small state, kept in one SharedPreferences file.
 */
public class SharedPreferenceUtil {

    /**
     * Public so other code can open the same file by this name.
     */
    public static final String PREFERENCES_NAME = "com.melrerel.preferences";

    private static final String SDK_KEY = "sdkKey";
    private static final String GOOGLE_PROJECT_ID = "googleProjectId";
    private static final String SERVER = "server";
    private static final String CLIENT_ID = "clientId";
    private static final String SESSION_ID = "sessionId";
    private static final String PUSH_TOKEN = "pushToken";
    private static final String APP_ID = "appId";
    private static final String TENANT_ID = "tenantId";
    private static final String USER_ID = "userId";
    private static final String GEOFENCING_ENABLED = "geofencingEnabled";
    private static final String LAST_GEOFENCE_UPDATE = "lastGeofenceUpdate";
    private static final String REGIONS_MAP = "regionsMap";
    private static final String REGION_ENTER_TIMES = "regionEnterTimes";

    private final Context context;
    private SharedPreferences preferences;

    /**
     * Calls refresh so that preferences is never null once construction ends.
     */
    private SharedPreferenceUtil(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * Returns a new wrapper on every call, not a shared one. Android returns the same
     * SharedPreferences object for a given name within a process, so separate wrappers still read
     * and write one store.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
        return new SharedPreferenceUtil(context);
    }

    /**
     * Reads the settings file anew.
     */
    public void refresh() {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getSdkKey(String defaultValue) {
        return preferences.getString(SDK_KEY, defaultValue);
    }

    public String getGoogleProjectId(String defaultValue) {
        return preferences.getString(GOOGLE_PROJECT_ID, defaultValue);
    }

    /**
     * @return the server's base address, or null when none is stored
     */
    public String getServer() {
        return preferences.getString(SERVER, null);
    }

    public String getClientId(String defaultValue) {
        return preferences.getString(CLIENT_ID, defaultValue);
    }

    /**
     * The value is read as an int; if the key was stored with another type, Android throws
     * ClassCastException.
     */
    public int getSessionId(int defaultValue) {
        return preferences.getInt(SESSION_ID, defaultValue);
    }

    /**
     * @return the stored push token
     */
    public String getToken() {
        return preferences.getString(PUSH_TOKEN, null);
    }

    public String getAppId(String defaultValue) {
        return preferences.getString(APP_ID, defaultValue);
    }

    public String getTenantId(String defaultValue) {
        return preferences.getString(TENANT_ID, defaultValue);
    }

    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    /**
     * @return every stored value, as text
     */
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        // Every stored type is turned into text with String.valueOf. A boolean true becomes
        // "true", and the region maps come back as their JSON strings.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }

    public boolean isGeofencingEnabled() {
        return preferences.getBoolean(GEOFENCING_ENABLED, false);
    }

    public void setGeofencingEnabled(boolean enabled) {
        // commit blocks until the write is done and returns whether it succeeded; that result is
        // dropped here.
        preferences.edit().putBoolean(GEOFENCING_ENABLED, enabled).commit();
    }

    public long getLastGeofenceUpdate(long defaultValue) {
        return preferences.getLong(LAST_GEOFENCE_UPDATE, defaultValue);
    }

    public void setLastGeofenceUpdate(long time) {
        preferences.edit().putLong(LAST_GEOFENCE_UPDATE, time).commit();
    }

    /**
     * @return for each region id, whether the device is inside it
     */
    public Map<String, Boolean> getRegionsMap() {
        Map<String, Boolean> regions = new HashMap<>();
        // readJson yields an empty object when the key is missing or holds bad JSON, so the map
        // returned in that case is empty.
        JSONObject json = readJson(REGIONS_MAP);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optBoolean gives false for anything that is not a boolean or the text true or false.
            // For example, {"r1":true,"r2":1} gives r1=true and r2=false.
            regions.put(key, json.optBoolean(key));
        }
        return regions;
    }

    public void setRegionsMap(Map<String, Boolean> regions) {
        // Replaces the whole stored map, so any region left out of the argument is dropped.
        preferences.edit().putString(REGIONS_MAP, new JSONObject(regions).toString()).commit();
    }

    /**
     * @return for each region id, the time the device entered it
     */
    public Map<String, String> getRegionEnterTimes() {
        Map<String, String> times = new HashMap<>();
        JSONObject json = readJson(REGION_ENTER_TIMES);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns values that are not strings into text; for example, a stored number
            // 1700 comes back as "1700".
            times.put(key, json.optString(key));
        }
        return times;
    }

    public void setRegionEnterTime(String regionId, String time) {
        // Locking on the class makes the read, change and write one step for callers of this
        // method in this process, so two regions set at once both keep their entries.
        // setRegionsMap does not take this lock.
        synchronized (SharedPreferenceUtil.class) {
            Map<String, String> times = getRegionEnterTimes();
            times.put(regionId, time);
            // Writes back the entire map with the new or replaced entry; for example, {a:t1} plus
            // (b, t2) is stored as {a:t1, b:t2}.
            preferences.edit().putString(REGION_ENTER_TIMES, new JSONObject(times).toString()).commit();
        }
    }

    private JSONObject readJson(String key) {
        try {
            // The "{}" default makes a missing key parse to an empty object.
            return new JSONObject(preferences.getString(key, "{}"));
        } catch (JSONException e) {
            // Stored text that does not parse is treated as an empty map instead of raising an
            // error.
            return new JSONObject();
        }
    }
}
