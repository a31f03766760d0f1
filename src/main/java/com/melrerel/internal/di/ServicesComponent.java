/*
 * Dagger component for the SDK service's object graph. It draws its bindings from the listed
 * modules, fills MelrerelService's @Inject fields through inject(), and exposes shared objects
 * such as the event bus, network manager, persistence, managers and command queue to any code that
 * holds the component.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.push.PushManager;
import com.melrerel.internal.service.AppConfigManager;
import com.melrerel.internal.service.MelrerelService;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {ServiceModule.class, NetworkModule.class, PersistenceModule.class,
        NetworkServiceModule.class, ServicesModule.class, ConfigModule.class, PushModule.class,
        GeoModule.class, AnalyticsModule.class, InAppModule.class})
public interface ServicesComponent {

    // Fills the service's @Inject fields; MelrerelService calls this right after building the
    // component.
    void inject(MelrerelService service);

    Context getContext();

    EventBus getEventBus();

    NetworkManager getNetworkManager();

    Persistence getPersistence();

    AppConfigManager getAppConfigManager();

    DeviceManager getDeviceManager();

    PushManager getPushManager();

    InAppManager getInAppManager();

    InAppEventService getInAppEventService();

    CommandQueue getCommandQueue();
}
