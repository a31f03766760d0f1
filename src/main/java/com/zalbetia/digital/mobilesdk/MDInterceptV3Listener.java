/*
 * Callbacks for an intercept being displayed, accepted, declined or deferred, each with a
 * timestamp, an engagement id and an engagement type.
 */
package com.zalbetia.digital.mobilesdk;

public interface MDInterceptV3Listener {

    void onInterceptAccepted(long timestamp, String engagementId, MDEngagementType engagementType);
    void onInterceptDeclined(long timestamp, String engagementId, MDEngagementType engagementType);
    /**
     * Only deferral carries a reason, passed before the engagement type.
     */
    void onInterceptDeferred(long timestamp, String engagementId, String reason, MDEngagementType engagementType);
    void onInterceptDisplayed(long timestamp, String engagementId, MDEngagementType engagementType);
}
