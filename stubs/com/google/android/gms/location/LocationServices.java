/*
 * Stand-in for Google Play Services' com.google.android.gms.location.LocationServices: hands out
 * the geofencing client (the stand-in beside it).
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
