/*
 * Builds the "tags" request for Tags commands: the tag list becomes a JSON array nested under
 * "set" for additions or "remove" for any other action. That object goes with the command to the
 * inherited createApiRequest.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.BaseRequestFactory;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsRequestFactory extends BaseRequestFactory {

    private static final String TAGS_KEY = "tags";
    private static final String SET_ACTION = "set";
    private static final String REMOVE_ACTION = "remove";

    private final Logger logger = LoggerFactory.getLogger();

    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildRequest((Tags) networkable);
    }

    public TagsRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    public NetworkRequest buildRequest(Tags tags) {
        return createApiRequest(
                TAGS_KEY,
                toJsonObject(tags.getTags(), actionFor(tags)),
                tags);
    }

    /**
     * Only ADD maps to "set"; every other action, including a null one, maps to "remove".
     */
    private String actionFor(Tags tags) {
        return tags.getAction() == Tags.ActionType.ADD ? SET_ACTION : REMOVE_ACTION;
    }

    /**
     * Tags ["a","b"] with action "set" give {"set":["a","b"]}; if put throws, the error is logged
     * and null is returned.
     */
    protected JSONObject toJsonObject(List<String> tags, String action) {
        JSONObject jObject = new JSONObject();
        JSONArray jArray = new JSONArray(tags);
        try {
            jObject.put(action, jArray);
        }  catch (JSONException e) {
            logger.e(e);
            return null;
        }
        return jObject;
    }
}
