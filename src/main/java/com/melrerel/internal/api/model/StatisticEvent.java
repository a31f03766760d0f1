/*
 * Immutable value describing one push message statistic: the customer id, a numeric event type,
 * the message, sendout and user ids, and the click action with its type. Every field is set once
 * in the constructor and read back through plain getters.
 */
package com.melrerel.internal.api.model;

/**
 * A push message event reported to the server.
 */
public class StatisticEvent {

    private final String customerId;
    private final int eventType;
    private final String messageId;
    private final String sendoutId;
    private final String userId;
    private final String clickAction;
    private final String clickActionType;

    /**
     * Seven arguments, six of them Strings, so swapped ids compile silently; callers must follow
     * this parameter order exactly.
     */
    public StatisticEvent(String customerId, int eventType, String messageId, String sendoutId,
                          String userId, String clickAction, String clickActionType) {
        this.customerId = customerId;
        this.eventType = eventType;
        this.messageId = messageId;
        this.sendoutId = sendoutId;
        this.userId = userId;
        this.clickAction = clickAction;
        this.clickActionType = clickActionType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSendoutId() {
        return sendoutId;
    }

    public String getUserId() {
        return userId;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getClickActionType() {
        return clickActionType;
    }
}
