/*
 * Holds fixed string keys for form fields: two spaced, title-case labels and three lowercase,
 * underscore-separated keys sharing one prefix.
 */
package com.zalbetia.digital.mobilesdk;

class FormFieldKeys {

    public static final String formId = "Form ID";
    public static final String formName = "Form Name";

    public static final String mecQuestionId = "mec_question_id";

    public static final String mecExternalMediaId = "mec_external_media_id";

    public static final String mecBallotId = "mec_ballot_id";
}
