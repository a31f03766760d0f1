/*
 * Keeps a lifecycle tracker, an event bus, an updates decision engine and a persistence object
 * given at construction, each in a final field.
 */
package com.melrerel.internal.lifecycle;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.persistence.Persistence;

public class LifecycleManager {

    private final ApplicationLifecycleTracker lifecycleTracker;
    private final EventBus eventBus;
    private final UpdatesDecisionEngine decisionEngine;
    private final Persistence persistence;

    /**
     * Nothing is checked or called here; the arguments are only stored.
     */
    public LifecycleManager(ApplicationLifecycleTracker lifecycleTracker, EventBus eventBus,
                            UpdatesDecisionEngine decisionEngine, Persistence persistence) {
        this.lifecycleTracker = lifecycleTracker;
        this.eventBus = eventBus;
        this.decisionEngine = decisionEngine;
        this.persistence = persistence;
    }
}
