/*
 * Variant of the set factory for date attributes: every value in the command's map is formatted as
 * a local date-time string before the usual JSON conversion and "set" request.
 */
package com.melrerel.internal.api.factories;

import com.melrerel.internal.api.command.SetAttributes;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SetDateAttributesRequestFactory extends SetAttributesRequestFactory {
    /**
     * Repeated here because the parent's constant is private.
     */
    private static final String SET_ACTION = "set";

    @Override
    public NetworkRequest createNetworkRequest(Networkable networkable) {
        return buildSetRequest((SetAttributes)networkable);
    }

    public SetDateAttributesRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    @Override
    public NetworkRequest buildSetRequest(SetAttributes setAttributes) {
        return createApiRequest(
                SET_ACTION,
                toJsonObject(formatDates(setAttributes.getKeyValuePairs())),
                setAttributes);
    }

    /**
     * Every value must be a Date, or the implicit cast in the loop throws ClassCastException; keys
     * are kept and only the values become strings.
     */
    private Map formatDates(Map<String,Date> toFormat){
        Map formattedObjects = new HashMap();
        for (Map.Entry<String,Date> entry : toFormat.entrySet()) {
            String formattedDate = formatDate(entry.getValue());
            formattedObjects.put(entry.getKey(),formattedDate);
        }
        return formattedObjects;
    }

    private String formatDate(Date toFormat) {

        // Uses the JVM default time zone and writes no offset or milliseconds; a new formatter per
        // call means no SimpleDateFormat, which is not thread-safe, is shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return format.format(toFormat);
    }
}
