/*
 * Android service that, when created, builds the SDK's Dagger ServicesComponent from a lifecycle
 * tracker and from configuration read from the stored settings. It then injects the managers it
 * holds and constructs the Melrerel entry object with itself. It returns no binder, so clients
 * cannot bind to it.
 */
package com.melrerel.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melrerel.Melrerel;
import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.ServiceModule;
import com.melrerel.internal.di.ServicesComponent;
import com.melrerel.internal.di.ServicesComponentImpl;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.GeoFenceManager;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.LifecycleManager;
import com.melrerel.internal.push.PushManager;

import javax.inject.Inject;

/**
 * The SDK's service: on create it builds the SDK's object graph from the stored settings and injects itself.
 */
public class MelrerelService extends Service {

    @Inject
    EventBus eventBus;
    @Inject
    DeviceManager deviceManager;
    @Inject
    LifecycleManager lifecycleManager;
    @Inject
    Analytics analytics;
    @Inject
    AppConfigManager appConfigManager;
    @Inject
    PushManager pushManager;
    @Inject
    GeoFenceManager geoFenceManager;
    @Inject
    InAppManager inAppManager;
    /**
     * Holds the graph built in onCreate so it stays reachable for the life of the service.
     */
    ServicesComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // The configuration comes from SharedPreferences, not from options passed in, so the
        // settings have to be stored before the service is created.
        component = ServicesComponentImpl.builder()
                .setServiceModule(new ServiceModule(this, new ApplicationLifecycleTracker()))
                .setConfigModule(new ConfigModule(SdkConfig.fromSettings(this)))
                .build();
        // The fields are filled here, before the Melrerel object is constructed with this service.
        component.inject(this);
        new Melrerel(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
