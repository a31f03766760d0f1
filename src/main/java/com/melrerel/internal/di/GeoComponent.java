/*
 * Dagger component that injects both geofence services, drawing on the service, network, services
 * and config modules as singletons.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.geo.GeoFenceService;
import com.melrerel.internal.geo.GeoFenceTransitionsIntentService;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {ServiceModule.class, NetworkModule.class, ServicesModule.class, ConfigModule.class})
public interface GeoComponent {

    void inject(GeoFenceTransitionsIntentService service);

    void inject(GeoFenceService service);
}
