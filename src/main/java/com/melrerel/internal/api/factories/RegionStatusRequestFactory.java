/*
 * Builds the "region_status" request: the command's key-value pairs go through Gson to JSON text,
 * are parsed into a JSONObject body, and are passed with the command to the inherited
 * createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionStatusRequestFactory extends BaseRequestFactory {

    private static final String REGION_STATUS_ENDPOINT = "region_status";

    private final Logger logger = LoggerFactory.getLogger();

    /**
     * The cast ties this factory to RegionStatus commands; the registry maps only that class to
     * it.
     */
    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((RegionStatus)networkable);
    }

    public RegionStatusRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(RegionStatus regionStatus) {
        return createApiRequest(
                REGION_STATUS_ENDPOINT,
                toJsonObject(regionStatus.getKeyValuePairs()),
                regionStatus);
    }

    /**
     * A map with string keys becomes a JSON object, so {zone=1} yields {"zone":1}; a parse failure
     * is logged and produces null instead of an exception.
     */
    protected JSONObject toJsonObject(Map keyValues) {
        Gson gson = new Gson();
        String json = gson.toJson(keyValues);
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(json);
        }  catch (JSONException e) {
            logger.e(e);
        }
        return jObject;
    }
}
