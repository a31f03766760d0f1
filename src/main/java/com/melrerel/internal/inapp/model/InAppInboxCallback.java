/*
 * Holds the callback interface that is told of a single inbox message or of a list of them.
 */
package com.melrerel.internal.inapp.model;

import java.util.List;

public class InAppInboxCallback {

    public interface onInAppInboxMessagesReceived {
        void onInAppInboxMessage(APXInboxMessage message);

        void onInAppInboxMessages(List<APXInboxMessage> messages);
    }
}
