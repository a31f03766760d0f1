/*
 * Builds the POST request that reports a push statistic event. Unlike the other factories it skips
 * createApiRequest and uses RequestBuilder directly. The URL is the base URL plus a fixed path,
 * the Content-Type header is JSON, and the body is a JSON object built field by field from the
 * command's StatisticEvent.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.Statistic;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl.RequestBuilder;
import com.melrerel.internal.api.model.StatisticEvent;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticRequestFactory extends BaseRequestFactory {

    private static final String STATISTIC_ENDPOINT = "statistic";
    private static final String CUSTOMER_ID_KEY = "customer_id";
    private static final String EVENT_TYPE_KEY = "event_type";
    private static final String MESSAGE_ID_KEY = "message_id";
    private static final String USER_ID_KEY = "user_id";
    private static final String SENDOUT_ID_KEY = "sendout_id";
    public static final String CLICK_ACTION_TYPE_KEY = "click_action_type";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    protected static final String PUSH_EVENT_PATH = "/api/push/event";
    private final Logger logger = LoggerFactory.getLogger();

    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((Statistic)networkable);
    }

    public StatisticRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(Statistic statistic) {
        // The path is joined by plain concatenation, so baseUrl supplies the scheme, host and any
        // prefix.
        RequestBuilder requestBuilder = new RequestBuilder(baseUrl+PUSH_EVENT_PATH);
        requestBuilder.setMethod(RequestMethod.POST);
        requestBuilder.addHeader(CONTENT_TYPE_HEADER,"application/json");
        // The body is set as a string, whereas the other factories hand createApiRequest a
        // JSONObject.
        requestBuilder.setBody( toEventJson(statistic.pushEvent) );
        return requestBuilder.build();
    }

    /**
     * Same Gson-to-JSONObject conversion as the other factories; failures are logged and null is
     * returned.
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

    /**
     * Writes six fields. Putting a null value makes org.json remove that key, so with no click
     * action, or any null getter result, the key is absent rather than JSON null. A JSONException
     * has its stack trace printed, and the fields already put are still returned.
     */
    private String toEventJson(StatisticEvent event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CUSTOMER_ID_KEY, event.getCustomerId());
            jsonObject.put(EVENT_TYPE_KEY, event.getEventType());
            jsonObject.put(MESSAGE_ID_KEY, event.getMessageId());
            jsonObject.put(USER_ID_KEY, event.getUserId());
            jsonObject.put(SENDOUT_ID_KEY, event.getSendoutId());
            if (event.getClickAction() != null) {
                jsonObject.put(CLICK_ACTION_TYPE_KEY, event.getClickActionType());
            } else {
                jsonObject.put(CLICK_ACTION_TYPE_KEY, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
