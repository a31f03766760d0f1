/*
 * Turns an Event into a request for the "event" endpoint. The payload holds the event's name and
 * its attributes as a nested JSON object. The base class then adds the SDK key, the device id and
 * the event's own id as commandId.
 */
package com.melrerel.internal.api.analytics;

import com.melrerel.analytics.Event;
import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequestFactory extends BaseRequestFactory {

    private static final String EVENT_ENDPOINT = "event";
    private static final String NAME_KEY = "name";
    private static final String ATTRIBUTES_KEY = "attributes";

    private final Logger logger = LoggerFactory.getLogger();

    public EventRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        // Only Event instances are accepted; any other Networkable makes this cast throw
        // ClassCastException.
        Event event = (Event) networkable;
        JSONObject payload = new JSONObject();
        try {
            payload.put(NAME_KEY, event.getName());
            payload.put(ATTRIBUTES_KEY, new JSONObject(event.getAttributes()));
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with the partial payload.
            logger.e(e);
        }
        return createApiRequest(EVENT_ENDPOINT, payload, event);
    }
}
