/*
 * Requests regions and stores them on the device. The first two constructors hold the query values
 * that getKeyValuePairs turns into request parameters; the RegionsData constructor instead holds a
 * result, and apply passes that regionsData to the device. A query instance never sets
 * regionsData, so applying it passes null to setRegionsData.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.geo.RegionsData;
import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK command to fetch regions and store them on the device
 */
public class Regions extends Command<Device> {

    protected String applicationId;
    protected int version;
    protected double longitude = 0.0;
    protected double latitude = 0.0;

    protected static final String APPLICATION_ID = "application_id";
    protected static final String GEO_VERSION = "version";
    protected static final String LATITUDE = "latitude";
    protected static final String LONGITUDE = "longitude";
    protected static final String PAGE_SIZE = "page_size";

    public static final String NAME = "GetRegions";

    /**
     * Without coordinates, latitude and longitude stay at their 0.0 defaults and are still sent as
     * "0.0".
     */
    public Regions(int version, String applicationId) {
        this.version = version;
        this.applicationId = applicationId;
    }

    public Regions(int version, String applicationId, double longitude, double latitude) {
        this.version = version;
        this.applicationId = applicationId;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Leaves version at 0 and applicationId null, so this instance's key-value pairs carry "0" and
     * a null application id.
     */
    public Regions(RegionsData regionsData) {
        this.regionsData = regionsData;
    }

    public Map getKeyValuePairs() {
        HashMap keyValueParams = new HashMap();

        keyValueParams.put(GEO_VERSION, String.valueOf(version));
        keyValueParams.put(LATITUDE, String.valueOf(latitude));
        keyValueParams.put(LONGITUDE, String.valueOf(longitude));
        keyValueParams.put(APPLICATION_ID, applicationId);
        // The page size is fixed at 50 for every request.
        keyValueParams.put(PAGE_SIZE, String.valueOf(50));

        return keyValueParams;
    }

    RegionsData regionsData;

    @Override
    public Device apply(Device state) {
        state.setRegionsData(regionsData);
        return state;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
