/*
 * Callback through which a new device Location is handed to its listener.
 */
package com.melrerel.internal.geo.geotargeting;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
