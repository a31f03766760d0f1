/*
 * Wraps each API payload in one JSON envelope. createApiRequest adds the SDK key and device id
 * given at construction, the networkable's id as commandId, and the payload. It then posts the
 * body as a string to baseUrl, API_PATH and the endpoint joined together. Subclasses such as
 * EventRequestFactory build the payload and pick the endpoint.
 */
package com.melrerel.internal.api;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl.RequestBuilder;
import com.melrerel.internal.network.request.NetworkRequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the requests of the SDK's API: a POST of JSON to the server for an endpoint.
 */
public abstract class BaseRequestFactory implements NetworkRequestFactory<Networkable> {

    protected static final String API_PATH = "/api/v3/device/";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String SDK_KEY = "sdkKey";
    private static final String DEVICE_ID = "deviceId";
    private static final String COMMAND_ID = "commandId";
    private static final String PAYLOAD = "payload";

    private final Logger devLog = LoggerFactory.getDevLogger();
    protected String baseUrl;
    private final String sdkKey;
    private final String deviceId;

    public BaseRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
    }

    /**
     * @param payload a JSONObject or a JSONArray
     */
    protected NetworkRequest createApiRequest(String endpoint, Object payload, Networkable networkable) {
        JSONObject body = new JSONObject();
        try {
            body.put(SDK_KEY, sdkKey);
            body.put(DEVICE_ID, deviceId);
            body.put(COMMAND_ID, networkable.getId());
            // The payload is put as an object, so a JSONObject or JSONArray nests as JSON rather
            // than as a quoted string.
            body.put(PAYLOAD, payload);
        } catch (JSONException e) {
            devLog.e(e);
        }
        // The URL is plain concatenation: a base B with endpoint "event" gives B +
        // "/api/v3/device/event". A base ending in "/" therefore yields a double slash.
        return new RequestBuilder(baseUrl + API_PATH + endpoint)
                .setMethod(RequestMethod.POST)
                .addHeader(CONTENT_TYPE, "application/json")
                .setBody(body.toString())
                .build();
    }
}
