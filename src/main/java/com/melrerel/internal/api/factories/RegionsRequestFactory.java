/*
 * Builds the "get_regions" request by converting a Regions command's key-value map into a
 * JSONObject and passing it, with the command, to the inherited createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionsRequestFactory extends BaseRequestFactory {

    private static final String GET_REGIONS_ENDPOINT = "get_regions";

    private final Logger logger = LoggerFactory.getLogger();

    @Override
    public NetworkRequest createNetworkRequest(Networkable command) {
        return buildRequest((Regions) command);
    }

    public RegionsRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    /**
     * The map is converted before the base class sees it, so createApiRequest receives null when
     * conversion fails.
     */
    public NetworkRequest buildRequest(Regions regions) {
        return createApiRequest(GET_REGIONS_ENDPOINT, toJsonObject(regions.getKeyValuePairs()), regions);
    }


    /**
     * Gson writes the map as JSON text that org.json re-parses; a JSONException is logged and null
     * is returned.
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
