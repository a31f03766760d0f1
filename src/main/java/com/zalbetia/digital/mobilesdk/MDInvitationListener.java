/*
 * Invitation callbacks keyed by form id, for an invitation being displayed, accepted, declined, or
 * deferred with a reason.
 */
package com.zalbetia.digital.mobilesdk;

public interface MDInvitationListener {

    void onInvitationAccepted(long timestamp, String formId);
    void onInvitationDeclined(long timestamp, String formId);
    void onInvitationDeferred(long timestamp, String formId, String reason);
    void onInvitationDisplayed(long timestamp, String formId);
}
