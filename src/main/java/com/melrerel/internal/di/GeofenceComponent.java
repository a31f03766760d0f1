/*
 * Dagger component that injects the alarm and geofence receivers, using the application module in
 * place of the service module.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.geo.AlarmReceiver;
import com.melrerel.internal.geo.GeofenceReceiver;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {ApplicationModule.class, NetworkModule.class, ServicesModule.class, ConfigModule.class})
public interface GeofenceComponent {

    void inject(AlarmReceiver receiver);

    void inject(GeofenceReceiver receiver);
}
