/*
 * Names the two ways a form can be triggered, CODE or INVITATION, as reported to MDFormListener.
 */
package com.zalbetia.digital.mobilesdk;

public enum FormTriggerType {

    CODE,
    INVITATION
}
