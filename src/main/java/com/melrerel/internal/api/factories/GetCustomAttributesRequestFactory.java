/*
 * Builds a "get" request for several custom attributes at once, turning the command's keys into a
 * JSON array via Gson and org.json before delegating to the inherited createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

class GetCustomAttributesRequestFactory extends BaseRequestFactory {

    private static final String GET_ENDPOINT = "get";

    private final Logger logger = LoggerFactory.getLogger();

    /**
     * The argument must be a GetCustomAttributes, or the cast throws ClassCastException.
     */
    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((GetCustomAttributes)networkable);
    }

    public GetCustomAttributesRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(GetCustomAttributes getCustomAttributes) {
        return createApiRequest(
                GET_ENDPOINT,
                toJsonArray(getCustomAttributes.getKeys()),
                getCustomAttributes);
    }

    /**
     * Accepts any value Gson writes as an array; other output, such as the "null" text from a null
     * argument, makes JSONArray throw, which is logged before null is returned.
     */
    protected JSONArray toJsonArray(Object keys) {
        Gson gson = new Gson();
        String json = gson.toJson(keys);
        JSONArray jArray = null;
        try {
            jArray = new JSONArray(json);
        }  catch (JSONException e) {
            logger.e(e);
        }
        return jArray;
    }

}
