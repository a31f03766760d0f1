/*
 * Binds the application-level Context, event bus, update decision engine and lifecycle manager.
 * The Context and the lifecycle tracker come from the constructor. The event bus and decision
 * engine are built fresh by their methods. The lifecycle manager combines the constructor's
 * tracker with the bus, engine and Persistence taken from the graph.
 */
package com.melrerel.internal.di;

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
public class ApplicationModule {
    private final Context context;
    private final ApplicationLifecycleTracker lifecycleTracker;

    public ApplicationModule(Context context, ApplicationLifecycleTracker lifecycleTracker) {
        this.context = context;
        this.lifecycleTracker = lifecycleTracker;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return new EventBusImpl();
    }

    @Provides
    @Singleton
    public LifecycleManager provideLifecycleManager(EventBus bus, UpdatesDecisionEngine engine, Persistence persistence){
        // The tracker is not a graph dependency; it is the one passed to this module's
        // constructor, so every LifecycleManager built here shares that same tracker.
        return new LifecycleManager(lifecycleTracker, bus, engine, persistence);
    }

    @Provides
    @Singleton
    public UpdatesDecisionEngine provideUpdatesDecisionEngine(){
        return new UpdatesDecisionEngineImpl();
    }
}
