/*
 * Drives geofence crossings from the Play Services geofencing client into GeofenceReceiver or
 * GeoFenceTransitionsIntentService and checks the region_status requests the test SDK server
 * records. setUp points the SDK preferences at that server, enables geofencing and registers
 * region 7 with a pending broadcast to GeofenceReceiver; tearDown removes it and stops the server.
 * On the receiver path requests go out only once the scheduled alarms are fired by hand, while the
 * intent service sends directly. Because sending happens off the test thread, statuses polls the
 * server until enough requests have arrived.
 */
package com.melrerel.internal.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;
import com.melrerel.internal.util.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdkserver.SdkServerStandIn;

/** Geofence crossings reported to the server as region_status. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceCrossingTest {

    private static final int ENTER = Geofence.GEOFENCE_TRANSITION_ENTER;
    private SdkServerStandIn server;
    private Application app;
    private SharedPreferenceUtil prefs;
    private GeofencingClient client;
    private PendingIntent toReceiver;
    /**
     * Set to the region's centre in setUp so the reported latitude and longitude can be compared
     * to it.
     */
    private final Location location = new Location("gps");

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Written straight into the SDK's preference file before getInstance so the SDK uses this
        // server, key and client id.
        app.getSharedPreferences(SharedPreferenceUtil.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("server", server.baseUrl()).putString("sdkKey", "key-1").putString("clientId", "client-1").commit();
        prefs = SharedPreferenceUtil.getInstance(app);
        prefs.setGeofencingEnabled(true);
        location.setLatitude(52.37);
        location.setLongitude(4.89);
        client = LocationServices.getGeofencingClient(app);
        toReceiver = PendingIntent.getBroadcast(app, 1, new Intent(app, GeofenceReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Transition types 3 combines enter (1) and exit (2), so crossings in both directions
        // reach the receiver.
        client.addGeofences(List.of(new Geofence.Builder().setRequestId("7")
                .setCircularRegion(52.37, 4.89, 100).setTransitionTypes(3).build()), toReceiver);
    }

    @After
    public void tearDown() {
        client.removeGeofences(toReceiver);
        server.stop();
    }

    /** Play Services reports a crossing of region 7 to GeofenceReceiver; the alarms it schedules go off. */
    private void cross(int transition) throws Exception {
        client.deliverTransition(transition, location, "7");
        fireAlarms();
    }

    private void fireAlarms() throws Exception {
        // Idles the main looper so the broadcast is handled, then takes and sends each scheduled
        // alarm's PendingIntent, idling again after each, until none is left; alarms scheduled
        // while handling another are fired too.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms.getNextScheduledAlarm()) != null; ShadowLooper.idleMainLooper()) {
            alarm.operation.send();
        }
    }

    /** An enter of region 7 as Play Services puts it in an intent. */
    private Intent enterIntent(Class<?> target) {
        return new Intent(app, target).putExtra(GeofencingEvent.EXTRA_TRANSITION, ENTER)
                .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, new ArrayList<>(List.of("7")));
    }

    /** The payloads of the region_status requests, once there are {@code count} of them or after 5 s. */
    private List<JSONObject> statuses(int count) throws Exception {
        // Rescans all recorded requests every 20 ms; past the 5 s deadline it returns whatever it
        // found, so a short list fails the caller's assertion instead of this loop.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            List<JSONObject> found = new ArrayList<>();
            for (SdkServerStandIn.RecordedRequest request : server.requests()) {
                if (request.path.endsWith("region_status")) {
                    found.add(new JSONObject(request.body).getJSONObject("payload"));
                }
            }
            if (found.size() >= count || System.currentTimeMillis() > end) {
                return found;
            }
        }
    }

    /** Region 7's state, saved by the time the crossing is handled: inside or not, with its enter time while inside. */
    private void assertSaved(boolean inside) {
        // The region map must hold true for 7 while inside, and its enter time must be non-empty
        // exactly while inside; a missing entry reads as empty.
        assertEquals(inside, prefs.getRegionsMap().get("7"));
        assertEquals(inside, !prefs.getRegionEnterTimes().getOrDefault("7", "").isEmpty());
    }

    private void assertEnter(JSONObject status, long from) throws Exception {
        assertEquals("7", status.getString("region_id"));
        // Event type "0" marks an enter, and "1" an exit as the exit assertion below shows.
        assertEquals("0", status.getString("event_type"));
        assertEquals("client-1", status.getString("application_id"));
        assertEquals(52.37, status.getDouble("latitude"), 1e-9);
        assertEquals(4.89, status.getDouble("longitude"), 1e-9);
        // event_key holds the enter time in milliseconds, so it must lie between the start of the
        // test and now.
        long enteredAt = status.getLong("event_key");
        assertTrue(enteredAt >= from && enteredAt <= System.currentTimeMillis());
    }

    @Test
    public void broadcastCrossingIsSentByTheAlarm() throws Exception {
        long before = System.currentTimeMillis();
        cross(ENTER);
        assertEnter(statuses(1).get(0), before);
    }

    @Test
    public void intentServiceCrossingIsSentDirectly() throws Exception {
        Intent intent = enterIntent(GeoFenceTransitionsIntentService.class);
        long before = System.currentTimeMillis();
        // onHandleIntent is called directly on the created service, and no alarm may be left
        // scheduled afterwards.
        Robolectric.buildService(GeoFenceTransitionsIntentService.class, intent).create().get().onHandleIntent(intent);
        assertEnter(statuses(1).get(0), before);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void onlyAChangeOfTheRegionsStateIsSent() throws Exception {
        cross(ENTER);
        String enteredAt = statuses(1).get(0).getString("event_key");
        assertSaved(true);

        // A second enter while already inside must produce no request; the half-second wait gives
        // a wrongly sent one time to arrive before counting.
        cross(ENTER);
        Thread.sleep(500);
        assertEquals(1, statuses(1).size());

        cross(Geofence.GEOFENCE_TRANSITION_EXIT);
        JSONObject exit = statuses(2).get(1);
        assertEquals("1", exit.getString("event_type"));
        // The exit reuses the saved enter time as its event_key, so both events of one stay share
        // a key.
        assertEquals(enteredAt, exit.getString("event_key"));
        assertSaved(false);
    }

    @Test
    public void oneEventOfTwoRegionsIsSavedWholeAndSentForEach() throws Exception {
        // One event for regions 7 and 8: after only the looper runs, both are already saved as
        // inside with enter times, before any alarm fires.
        client.deliverTransition(ENTER, location, "7", "8");
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("7", true, "8", true), prefs.getRegionsMap());
        assertEquals(Set.of("7", "8"), prefs.getRegionEnterTimes().keySet());
        fireAlarms();
        assertEquals(2, statuses(2).size());
    }

    @Test
    public void errorEventOrDisabledGeofencingSendsNothing() throws Exception {
        // An event carrying an error code must send nothing, nor may a crossing after geofencing
        // is disabled; the sleep gives any wrong request time to show up.
        app.sendBroadcast(enterIntent(GeofenceReceiver.class).putExtra(GeofencingEvent.EXTRA_ERROR_CODE, 1000));
        fireAlarms();
        prefs.setGeofencingEnabled(false);
        cross(ENTER);
        Thread.sleep(500);
        assertTrue(statuses(0).isEmpty());
    }
}
