/*
 * Turns a Stats command into a NetworkRequest through the statistics base factory. The request
 * uses the "inapp" type and carries the command's extra attributes, its InAppStatistics and its
 * context.
 */
package com.melrerel.internal.inapp.api.event;

import com.melrerel.internal.inapp.api.StatisticsNetworkRequestFactory;
import com.melrerel.internal.inapp.api.command.Stats;
import com.melrerel.internal.network.NetworkRequest;

public class StatisticsEventRequestFactory extends StatisticsNetworkRequestFactory<Stats> {

    private static final String INAPP_EVENT = "inapp";

    public StatisticsEventRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        super(baseUrl, sdkKey, deviceId);
    }

    @Override
    public NetworkRequest createNetworkRequest(Stats stats) {
        // The attribute map is the command's own live map, so any entries added before this call
        // are included.
        return create(INAPP_EVENT, stats.getDmcMapAttributes(), stats.getInAppStatistics(), stats, stats.context);
    }
}
