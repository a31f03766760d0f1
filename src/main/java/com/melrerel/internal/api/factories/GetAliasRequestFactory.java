/*
 * Builds a "get" request for a single alias key: the key from the GetAlias command is wrapped in a
 * one-element set, serialized by Gson into a JSON array, and passed with the command to
 * createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.GetAlias;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

class GetAliasRequestFactory extends BaseRequestFactory {

    private static final String GET_ENDPOINT = "get";

    private final Logger logger = LoggerFactory.getLogger();

    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((GetAlias)networkable);
    }

    public GetAliasRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(GetAlias getAlias) {
        String key = getAlias.getKey();
        // The request carries a collection of keys, so the lone key becomes a one-element set; a
        // key "a" is sent as ["a"].
        Set<String> keys = new HashSet<>(Collections.singletonList(key));
        return createApiRequest(
                GET_ENDPOINT,
                toJsonArray(keys),
                getAlias);
    }
    /**
     * Same Gson-then-org.json conversion as the other get factories; a parse failure is logged and
     * null is returned.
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
