/*
 * Groups the context with the four in-app services given to it at construction: device info,
 * in-app events, inbox and statistics. Each is kept in a final field.
 */
package com.melrerel.internal.inapp;

import android.content.Context;

public class InAppManager {

    private final Context context;
    private final DeviceInfoDMCService deviceInfoService;
    private final InAppEventService inAppEventService;
    private final InAppInboxEventService inAppInboxEventService;
    private final StatisticsEventService statisticsEventService;

    /**
     * Takes services that are already built; it constructs none of them itself.
     */
    public InAppManager(Context context, DeviceInfoDMCService deviceInfoService, InAppEventService inAppEventService,
                        InAppInboxEventService inAppInboxEventService, StatisticsEventService statisticsEventService) {
        this.context = context;
        this.deviceInfoService = deviceInfoService;
        this.inAppEventService = inAppEventService;
        this.inAppInboxEventService = inAppInboxEventService;
        this.statisticsEventService = statisticsEventService;
    }
}
