/*
 * Builds the "register" request from a Register command's fields, converting the string map to a
 * JSONObject through Gson and org.json and passing it with the command to the inherited
 * createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.Register;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequestFactory extends BaseRequestFactory {

    private static final String REGISTER_ENDPOINT = "register";

    private final Logger logger = LoggerFactory.getLogger();

    /**
     * Only Register instances may be passed, as the cast requires.
     */
    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((Register)networkable);
    }

    public RegisterRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(Register register) {
        return createApiRequest(
                REGISTER_ENDPOINT,
                toJsonObject(register.getFields()),
                register);
    }

    /**
     * Typed to string values, so every field is sent as a JSON string; a null map or unparsable
     * text is logged and yields null.
     */
    protected JSONObject toJsonObject(Map<String, String> keyValues) {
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
