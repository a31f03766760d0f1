/*
 * Stand-in for Google Play Services' geofencing client. It keeps the geofences the app registers,
 * with the PendingIntent each is reported to, so a run can read them and deliver a transition
 * the way Play Services would: through that PendingIntent, with the extras GeofencingEvent reads.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    private static final Map<String, Registration> registered = new LinkedHashMap<>();

    private final Context context;

    public GeofencingClient(Context context) {
        this.context = context;
    }

    public void addGeofences(List<Geofence> geofences, PendingIntent pendingIntent) {
        synchronized (registered) {
            for (Geofence geofence : geofences) {
                registered.put(geofence.getRequestId(), new Registration(geofence, pendingIntent));
            }
        }
    }

    public void removeGeofences(PendingIntent pendingIntent) {
        synchronized (registered) {
            registered.values().removeIf(registration -> registration.pendingIntent.equals(pendingIntent));
        }
    }

    /**
     * @return the geofences registered now, by request id
     */
    public static Map<String, Geofence> registeredGeofences() {
        Map<String, Geofence> geofences = new LinkedHashMap<>();
        synchronized (registered) {
            for (Map.Entry<String, Registration> entry : registered.entrySet()) {
                geofences.put(entry.getKey(), entry.getValue().geofence);
            }
        }
        return geofences;
    }

    /**
     * Reports a transition of the given registered geofences to the PendingIntent they were registered with.
     */
    public void deliverTransition(int transition, Location location, String... requestIds) throws PendingIntent.CanceledException {
        PendingIntent pendingIntent;
        synchronized (registered) {
            Registration registration = registered.get(requestIds[0]);
            if (registration == null) {
                throw new IllegalStateException("No geofence " + requestIds[0] + " is registered");
            }
            pendingIntent = registration.pendingIntent;
        }
        Intent extras = new Intent();
        extras.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        extras.putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
        extras.putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, new ArrayList<>(Arrays.asList(requestIds)));
        pendingIntent.send(context, 0, extras);
    }

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;

        Registration(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }
}
