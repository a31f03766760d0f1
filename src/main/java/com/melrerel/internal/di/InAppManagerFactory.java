/*
 * Dagger Factory for InAppManager. It stores InAppModule with one Provider for each dependency:
 * event bus, context, device info service, in-app event service, inbox event service and
 * statistics event service. Each get() reads all six providers and hands the values to
 * InAppModule.provideInAppManager. The static create and provideInAppManager give the same result
 * for callers holding a factory's inputs or plain values. A null manager from the module throws
 * NullPointerException with the shown message.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.DeviceInfoDMCService;
import com.melrerel.internal.inapp.InAppEventService;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.StatisticsEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppManagerFactory implements Factory<InAppManager> {
    private final InAppModule module;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceInfoDMCService> deviceInfoServiceProvider;

    private final Provider<InAppEventService> inAppEventServiceProvider;

    private final Provider<InAppInboxEventService> inAppInboxEventServiceProvider;

    private final Provider<StatisticsEventService> statisticsEventServiceProvider;

    /**
     * Parameter order puts the event bus before the context, the reverse of
     * InAppEventServiceFactory. Each factory follows its own module method, so the two lists must
     * not be copied across.
     */
    public InAppManagerFactory(InAppModule module, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DeviceInfoDMCService> deviceInfoServiceProvider, Provider<InAppEventService> inAppEventServiceProvider, Provider<InAppInboxEventService> inAppInboxEventServiceProvider, Provider<StatisticsEventService> statisticsEventServiceProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.deviceInfoServiceProvider = deviceInfoServiceProvider;
        this.inAppEventServiceProvider = inAppEventServiceProvider;
        this.inAppInboxEventServiceProvider = inAppInboxEventServiceProvider;
        this.statisticsEventServiceProvider = statisticsEventServiceProvider;
    }

    @Override
    public InAppManager get() {
        // Every get() resolves the full chain again, so InAppEventService and its own dependencies
        // are requested anew each time unless their providers are scoped.
        return provideInAppManager(module, eventBusProvider.get(), contextProvider.get(), deviceInfoServiceProvider.get(), inAppEventServiceProvider.get(), inAppInboxEventServiceProvider.get(), statisticsEventServiceProvider.get());
    }

    public static InAppManagerFactory create(InAppModule module, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DeviceInfoDMCService> deviceInfoServiceProvider, Provider<InAppEventService> inAppEventServiceProvider, Provider<InAppInboxEventService> inAppInboxEventServiceProvider, Provider<StatisticsEventService> statisticsEventServiceProvider) {
        return new InAppManagerFactory(module, eventBusProvider, contextProvider, deviceInfoServiceProvider, inAppEventServiceProvider, inAppInboxEventServiceProvider, statisticsEventServiceProvider);
    }

    public static InAppManager provideInAppManager(InAppModule instance, EventBus eventBus, Context context, DeviceInfoDMCService deviceInfoService, InAppEventService inAppEventService, InAppInboxEventService inAppInboxEventService, StatisticsEventService statisticsEventService) {
        // The arguments go to the module unchanged; the only check this factory adds is that the
        // returned manager is not null.
        return Preconditions.checkNotNull(instance.provideInAppManager(eventBus, context, deviceInfoService, inAppEventService, inAppInboxEventService, statisticsEventService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
