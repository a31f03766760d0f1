/*
 * Callback that receives a submitted form's id, a timestamp and payload text.
 */
package com.zalbetia.digital.mobilesdk;

public interface MDFeedbackListener {

    void onFeedbackSubmitted(String formId, long timestamp, String payload);
}
