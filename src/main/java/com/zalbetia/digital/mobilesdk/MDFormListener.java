/*
 * Callbacks for a form being displayed, submitted, closed or dismissed, or for an external URL it
 * blocked. Each receives a timestamp, the form id and how the form was triggered.
 */
package com.zalbetia.digital.mobilesdk;

public interface MDFormListener {

    void onFormClosed(long timestamp, String formId, FormTriggerType formTriggerType);
    void onFormDismissed(long timestamp, String formId, FormTriggerType formTriggerType);
    void onFormDisplayed(long timestamp, String formId, FormTriggerType formTriggerType);
    /**
     * Only this callback also receives the URL that was blocked.
     */
    void onFormExternalUrlBlocked(long timestamp, String formId, FormTriggerType formTriggerType, String blockedUrl);
    void onFormSubmitted(long timestamp, String formId, FormTriggerType formTriggerType);
}
