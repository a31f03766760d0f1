/*
 * Binds the Context, event bus, decision engine and lifecycle manager for a graph built around an
 * Android Service. Each binding matches one in ApplicationModule, except that the Context bound
 * here is the Service itself.
 */
package com.melrerel.internal.di;

import android.app.Service;
import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.EventBusImpl;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.LifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngineImpl;
import com.melrerel.internal.persistence.Persistence;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule {
    private final Service service;
    private final ApplicationLifecycleTracker lifecycleTracker;

    public ServiceModule(Service service, ApplicationLifecycleTracker lifecycleTracker) {
        this.service = service;
        this.lifecycleTracker = lifecycleTracker;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // A Service is a Context subclass, so it is returned directly; code given this Context
        // gets the Service itself, not a separately supplied context.
        return service;
    }

    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return new EventBusImpl();
    }

    @Provides
    @Singleton
    public LifecycleManager provideLifecycleManager(EventBus bus, UpdatesDecisionEngine engine, Persistence persistence) {
        // Uses the tracker from this module's constructor, not one from the graph.
        return new LifecycleManager(lifecycleTracker, bus, engine, persistence);
    }

    @Provides
    @Singleton
    public UpdatesDecisionEngine provideDecisionEngine() {
        return new UpdatesDecisionEngineImpl();
    }
}
