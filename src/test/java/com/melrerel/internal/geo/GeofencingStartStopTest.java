/*
 * Checks that GeoFenceManager starts and stops geofencing by starting GeoFenceService, which this
 * test runs by hand, and that the service registers or removes the server's regions with the
 * geofencing client. Starting saves the update time and enables geofencing in preferences, and is
 * refused without location permission. When the last update is under a minute old, start still
 * enables geofencing but starts no service. An enter of a registered region is expected to arrive
 * as a broadcast to GeofenceReceiver.
 */
package com.melrerel.internal.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.melrerel.internal.di.GeoModule;
import com.melrerel.internal.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import sdkserver.SdkServerStandIn;

/** Starting and stopping geofencing. */
@RunWith(RobolectricTestRunner.class)
public class GeofencingStartStopTest {

    private SdkServerStandIn server;
    private Application app;
    private SharedPreferenceUtil prefs;
    private GeoFenceManager manager;

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SharedPreferenceUtil.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("server", server.baseUrl()).putString("sdkKey", "key-1").commit();
        prefs = SharedPreferenceUtil.getInstance(app);
        manager = new GeoModule().provideGeoFenceManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the intent GeoFenceManager started through GeoFenceService; false when none was started. */
    private boolean runStartedService() {
        // Takes the next started service intent from the shadow, so each call consumes one start.
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) {
            return false;
        }
        Robolectric.buildService(GeoFenceService.class, intent).create().get().onHandleIntent(intent);
        return true;
    }

    @Test
    public void startRegistersTheServersRegionsAndStopRemovesThem() throws Exception {
        server.addRegion("11", 52.1, 4.3);
        server.addRegion("12", 52.2, 4.4);
        long before = System.currentTimeMillis();
        assertTrue(manager.startGeofencing());
        assertTrue(runStartedService());
        assertTrue(GeofencingClient.registeredGeofences().keySet().containsAll(List.of("11", "12")));
        // The -1 default comes back when no update was saved, which would fail the range check.
        long updated = prefs.getLastGeofenceUpdate(-1);
        assertTrue(updated >= before && updated <= System.currentTimeMillis());
        assertTrue(prefs.isGeofencingEnabled());

        LocationServices.getGeofencingClient(app).deliverTransition(Geofence.GEOFENCE_TRANSITION_ENTER, new Location("gps"), "12");
        ShadowLooper.idleMainLooper();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast must be addressed to GeofenceReceiver, showing the regions were
        // registered with that receiver's pending intent.
        assertEquals(GeofenceReceiver.class.getName(), broadcasts.get(broadcasts.size() - 1).getComponent().getClassName());

        assertTrue(manager.stopGeofencing());
        assertTrue(runStartedService());
        assertTrue(Collections.disjoint(GeofencingClient.registeredGeofences().keySet(), List.of("11", "12")));
        assertFalse(prefs.isGeofencingEnabled());

        // Restarting after a stop must register both regions again.
        assertTrue(manager.startGeofencing());
        assertTrue(runStartedService());
        assertTrue(GeofencingClient.registeredGeofences().keySet().containsAll(List.of("11", "12")));
    }

    @Test
    public void startNeedsLocationPermissionAndAnUpdateOlderThanAMinute() throws Exception {
        // GeoFenceManager asks the PackageManager, which under Robolectric grants the app all its manifest asks for
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        String[] requested = info.requestedPermissions;
        // With no requested permissions the package manager reports location permission denied, so
        // start fails, starts no service and leaves geofencing disabled.
        info.requestedPermissions = new String[0];
        assertFalse(manager.startGeofencing());
        assertFalse(runStartedService());
        assertFalse(prefs.isGeofencingEnabled());

        info.requestedPermissions = requested;
        // An update 30 s ago is within a minute: start succeeds and enables geofencing without
        // starting the service; at 90 s the service runs and requests get_regions.
        prefs.setLastGeofenceUpdate(System.currentTimeMillis() - 30_000);
        assertTrue(manager.startGeofencing());
        assertFalse(runStartedService());
        assertTrue(prefs.isGeofencingEnabled());

        prefs.setLastGeofenceUpdate(System.currentTimeMillis() - 90_000);
        assertTrue(manager.startGeofencing());
        assertTrue(runStartedService());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("get_regions")));
    }
}
