/*
 * Sets a MelrerelService's dependencies from outside the service, one static method per
 * dependency, each writing the matching field directly. Because the writes come from another class
 * in the same package, those fields on MelrerelService cannot be private. A call simply overwrites
 * its field, and nothing checks order, null or repeated calls. Whoever builds the service
 * therefore decides which of the eight dependencies are set before the service uses them.
 */
package com.melrerel.internal.service;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.GeoFenceManager;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.lifecycle.LifecycleManager;
import com.melrerel.internal.push.PushManager;

public final class MelrerelServiceInjector {

	/**
	 * The private constructor leaves the class usable only through its static methods.
	 */
	private MelrerelServiceInjector() {
	}

	public static void injectEventBus(MelrerelService instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}

	public static void injectDeviceManager(MelrerelService instance, DeviceManager deviceManager) {
		instance.deviceManager = deviceManager;
	}

	public static void injectLifecycleManager(MelrerelService instance, LifecycleManager lifecycleManager) {
		instance.lifecycleManager = lifecycleManager;
	}

	public static void injectAnalytics(MelrerelService instance, Analytics analytics) {
		instance.analytics = analytics;
	}

	public static void injectAppConfigManager(MelrerelService instance, AppConfigManager appConfigManager) {
		instance.appConfigManager = appConfigManager;
	}

	public static void injectPushManager(MelrerelService instance, PushManager pushManager) {
		instance.pushManager = pushManager;
	}

	public static void injectGeoFenceManager(MelrerelService instance, GeoFenceManager geoFenceManager) {
		instance.geoFenceManager = geoFenceManager;
	}

	public static void injectInAppManager(MelrerelService instance, InAppManager inAppManager) {
		instance.inAppManager = inAppManager;
	}
}
