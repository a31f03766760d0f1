/*
 * Routes payloads and exceptions by sender string to the listeners subscribed to that sender. Both
 * maps are guarded by the instance lock. subscribe registers a listener and takes any deliveries
 * parked for its sender. publish and publishException wrap their argument in a Delivery, which
 * dispatch either runs on a copy of the listener list or parks under the sender. Listener
 * callbacks run outside the lock, on the thread that subscribes or publishes.
 */
package com.melrerel.internal.eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link EventBus} that keeps what is published under a sender nobody listens to yet,
 * and hands it to the first listener that subscribes to that sender: a request's id is known
 * only once it is sent, so its answer may come before the caller subscribes.
 */
public class EventBusImpl implements EventBus {

    /**
     * Sender to its listeners; unsubscribe removes the entry once its list is empty.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    /**
     * Sender to deliveries made while it had no listener, kept in publish order.
     */
    private final Map<String, List<Delivery>> pending = new HashMap<>();

    @Override
    public <T> void subscribe(EventListener<T> listener, String sender) {
        List<Delivery> held;
        synchronized (this) {
            List<EventListener> subscribed = listeners.get(sender);
            if (subscribed == null) {
                subscribed = new ArrayList<>();
                listeners.put(sender, subscribed);
            }
            subscribed.add(listener);
            // Removing the parked list means only this first subscriber receives it; a later
            // subscriber to the same sender sees none of it.
            held = pending.remove(sender);
        }
        // Parked deliveries are run after the lock is released, so a slow listener does not block
        // other threads publishing or subscribing.
        if (held != null) {
            for (Delivery delivery : held) {
                delivery.deliver(listener, sender);
            }
        }
    }

    @Override
    public synchronized void unsubscribe(EventListener<?> listener, String sender) {
        List<EventListener> subscribed = listeners.get(sender);
        if (subscribed != null) {
            subscribed.remove(listener);
            // Keeps the map from holding empty lists; dispatch treats a missing list and an empty
            // list alike.
            if (subscribed.isEmpty()) {
                listeners.remove(sender);
            }
        }
    }

    @Override
    public <T> void publish(String sender, final T payload) {
        dispatch(sender, new Delivery() {
            @Override
            public void deliver(EventListener listener, String sender) {
                listener.onEvent(sender, payload);
            }
        });
    }

    @Override
    public void publishException(String sender, final Exception exception) {
        dispatch(sender, new Delivery() {
            @Override
            public void deliver(EventListener listener, String sender) {
                listener.onException(sender, exception);
            }
        });
    }

    private void dispatch(String sender, Delivery delivery) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> subscribed = listeners.get(sender);
            // With no listener, for example when a request's answer is published before its caller
            // subscribes, the delivery waits in pending for the next subscribe to this sender.
            if (subscribed == null || subscribed.isEmpty()) {
                List<Delivery> held = pending.get(sender);
                if (held == null) {
                    held = new ArrayList<>();
                    pending.put(sender, held);
                }
                held.add(delivery);
                return;
            }
            // The copy lets listeners subscribe or unsubscribe during delivery without altering
            // the list being iterated.
            targets = new ArrayList<>(subscribed);
        }
        for (EventListener listener : targets) {
            delivery.deliver(listener, sender);
        }
    }

    private interface Delivery {
        void deliver(EventListener listener, String sender);
    }
}
