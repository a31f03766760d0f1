package com.melrerel.internal.eventbus;

/**
 * Carries events and failures from a sender to the listeners subscribed to it.
 */
public interface EventBus {

    <T> void subscribe(EventListener<T> listener, String sender);

    void unsubscribe(EventListener<?> listener, String sender);

    <T> void publish(String sender, T payload);

    void publishException(String sender, Exception exception);
}
