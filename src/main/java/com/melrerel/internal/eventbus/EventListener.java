package com.melrerel.internal.eventbus;

/**
 * Gets what is published on the {@link EventBus} under a sender.
 */
public interface EventListener<T> {

    void onEvent(String sender, T payload);

    void onException(String sender, Exception e);
}
