package com.melrerel.internal.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.melrerel.internal.geo.GeoFenceService;
import com.melrerel.internal.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdkserver.SdkServerStandIn;

/**
 * Starts the app's start classes in Robolectric, their host, against the SDK's server stand-in, and
 * prints what the server received. Not part of the test run: `mvn test -Dtest=AppStart` (README).
 * It does only the host's part: Android starting the SDK's service and the services it asks for,
 * the user granting the location permission, Play Services reporting a geofence entry, the alarm firing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SdkServerStandIn server = SdkServerStandIn.start();
        // The two regions get_regions will return. The location delivered below lies just beside
        // region 101's centre.
        server.addRegion("101", 52.5200, 13.4050);
        server.addRegion("102", 48.8566, 2.3522);
        Application app = RuntimeEnvironment.getApplication();
        // The service reads its server and key from these preferences when created. commit writes
        // them before returning, ahead of the build below.
        app.getSharedPreferences(SharedPreferenceUtil.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("server", server.baseUrl()).putString("sdkKey", "tcwallet-sdk-key").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MelrerelService sdk = Robolectric.buildService(MelrerelService.class).create().get();
        System.out.println("MelrerelService started; geofencing started: " + sdk.geoFenceManager.startGeofencing());
        // Robolectric only records the service start that geofencing asked for, so the test starts
        // GeoFenceService itself.
        Intent geofencing = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GeoFenceService.class, geofencing).create().startCommand(0, 1);
        // Polls every 50 ms for up to 30 s for both geofences. Past the deadline it goes on and
        // prints whatever was registered.
        long deadline = System.currentTimeMillis() + 30_000;
        while (GeofencingClient.registeredGeofences().size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        System.out.println("Geofences registered: " + GeofencingClient.registeredGeofences().values());

        Location location = new Location("gps");
        location.setLatitude(52.5201);
        location.setLongitude(13.4049);
        new GeofencingClient(app).deliverTransition(Geofence.GEOFENCE_TRANSITION_ENTER, location, "101");
        // Runs the main-looper work the transition posted.
        ShadowLooper.idleMainLooper();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Robolectric never fires alarms itself, so the next one is sent by hand. If none was
        // scheduled, peek gives null and this throws.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertNotNull("region_status reached the server", server.awaitRequest("/region_status", 30_000));

        System.out.println("The SDK's server received:");
        for (SdkServerStandIn.RecordedRequest request : server.requests()) {
            System.out.println("  " + request.method + " " + request.path + " " + request.body);
        }
        server.stop();
    }
}
