/*
 * Tells intercept callbacks whether an engagement was a form or an invitation.
 */
package com.zalbetia.digital.mobilesdk;

public enum MDEngagementType {

    FORM,
    INVITATION
}
