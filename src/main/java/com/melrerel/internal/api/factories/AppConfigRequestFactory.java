/*
 * Builds the network request for an AppConfig command: its key-value pairs are serialized with
 * Gson, re-parsed into an org.json JSONObject, and handed with the command to the inherited
 * createApiRequest under the "app_conf" endpoint.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.AppConfig;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigRequestFactory extends BaseRequestFactory {

    private static final String CONFIG_ENDPOINT = "app_conf";

    private final Logger logger = LoggerFactory.getLogger();

    /**
     * The cast accepts only AppConfig commands, the class the registry maps to this factory; any
     * other Networkable throws ClassCastException.
     */
    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((AppConfig)networkable);
    }

    public AppConfigRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(AppConfig appConfig) {
        return createApiRequest(
                CONFIG_ENDPOINT,
                toJsonObject(appConfig.getKeyValuePairs()),
                appConfig);
    }

    /**
     * Round-trips the map through Gson text into a JSONObject; if parsing fails, as when a null
     * map serializes to "null", the error is logged and null is returned.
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
