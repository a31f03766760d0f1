/*
 * Dagger component injecting DeviceInfoDMCService from the service, network, services and config
 * modules.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.inapp.DeviceInfoDMCService;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {ServiceModule.class, NetworkModule.class, ServicesModule.class, ConfigModule.class})
public interface InAppComponent {

    void inject(DeviceInfoDMCService service);
}
