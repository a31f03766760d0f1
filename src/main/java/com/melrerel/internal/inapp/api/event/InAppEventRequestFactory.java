/*
 * Turns an InApp command into a NetworkRequest through the base factory's create. The request is
 * tagged with the "inapp" event type and carries the command's key, attributes and context.
 */
package com.melrerel.internal.inapp.api.event;

import com.melrerel.internal.inapp.api.DMCApiNetworkBaseRequestFactory;
import com.melrerel.internal.inapp.api.command.InApp;
import com.melrerel.internal.network.NetworkRequest;

public class InAppEventRequestFactory extends DMCApiNetworkBaseRequestFactory<InApp> {

    private static final String INAPP_EVENT = "inapp";

    public InAppEventRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    @Override
    public NetworkRequest createNetworkRequest(InApp inApp) {
        // The command itself is passed along with its parts; the context is read from the public
        // field at this moment.
        return create(INAPP_EVENT, inApp.getEventKey(), inApp.getAttributes(), inApp, inApp.context);
    }
}
