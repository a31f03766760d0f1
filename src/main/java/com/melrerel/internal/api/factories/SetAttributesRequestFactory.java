/*
 * Builds the "set" request for attribute-style commands: the SetAttributes key-value pairs are
 * serialized by Gson, parsed into a JSONObject, and passed with the command to the inherited
 * createApiRequest. SetDateAttributesRequestFactory extends this class and overrides
 * buildSetRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.SetAttributes;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAttributesRequestFactory extends BaseRequestFactory {

    private static final String SET_ACTION = "set";

    Logger logger = LoggerFactory.getLogger();

    /**
     * Dispatches through buildSetRequest, so a subclass override of that method takes effect here
     * too.
     */
    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildSetRequest((SetAttributes)networkable);
    }

    public SetAttributesRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildSetRequest(SetAttributes setAttributes) {
        return createApiRequest(
                SET_ACTION,
                toJsonObject(setAttributes.getKeyValuePairs()),
                setAttributes);
    }

    /**
     * Values keep the JSON types Gson gives them, numbers and booleans included; a parse failure
     * is logged and null is returned.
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
