/*
 * Turns geofencing on and off by starting GeoFenceService and recording its state in shared
 * preferences. startGeofencing checks fine-location permission, then starts the service only when
 * the stored last-update time is missing or older than a minute. stopGeofencing sends the service
 * a stop request and resets that time to -1, so the next start always refreshes.
 */
package com.melrerel.internal.geo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.melrerel.internal.geo.geotargeting.LocationListener;
import com.melrerel.internal.geo.geotargeting.LocationRequestOptions;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;

import java.util.Calendar;
import java.util.Date;

public class GeoFenceManager {

	private final Logger debugLogger = LoggerFactory.getDebugLogger();
	private final Logger infoLogger= LoggerFactory.getLogger();
	private Context context;
    private static final String logTag = "GeoDataManager";
    /**
     * Minimum age of the last geofence update before startGeofencing starts the service again.
     */
    private static final long updateIntervalMillis = 60 * 1000;    // 60 seconds


	public GeoFenceManager(Context context)
    {
        this.context=context;
    }

    /**
     * Start Geofencing Service implementation
     * @return boolean
     */
    public boolean startGeofencing() {
		// Without ACCESS_FINE_LOCATION nothing is started and the enabled flag is left unchanged;
		// this is the only false result.
		if (!hasLocationPermission(context)) {
			debugLogger.d("Cannot start GeoFencing Service, Permission ACCESS_FINE_LOCATION missing");

			infoLogger.i("Cannot start GeoFencing Service, Permission ACCESS_FINE_LOCATION missing");
			return false;
		}

        boolean isUpdateNeeded=isUpdateNeeded();
        if (isUpdateNeeded) {
            Intent intent = new Intent(context , GeoFenceService.class);
            GeoFenceService.start(context, intent);
        } else {
			debugLogger.d("GeoFencing update is not needed");
        }
		// Set even when the update was skipped, so a start within the interval still counts as
		// enabled and can later be stopped.
		SharedPreferenceUtil.getInstance(context).setGeofencingEnabled(true);

        return true;
    }

    /**
     * Stop the Geofencing service if geofencing is enabled
     * @return boolean
     */
    public boolean stopGeofencing() {
		SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context.getApplicationContext());
		// If geofencing is not marked enabled, no stop request is sent; the result is still true.
		if(prefs.isGeofencingEnabled()) {
			Intent intent = new Intent(context, GeoFenceService.class);
			intent.putExtra(GeoFenceService.STOP_REQUEST_FLAG, true);
			GeoFenceService.start(context, intent);
			SharedPreferenceUtil.getInstance(context).setGeofencingEnabled(false);
			// the geofences are removed: the next start fetches them anew
			prefs.setLastGeofenceUpdate(-1L);
		}

        return true;
    }

	private boolean hasLocationPermission(Context context) {
		final String pkgName = context.getPackageName();
		final int result = context.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pkgName);
		return result == PackageManager.PERMISSION_GRANTED;
	}

    public boolean requestLocationUpdates(LocationListener locationListener, LocationRequestOptions options){
		return true;
    }

    private boolean isUpdateNeeded() {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context);
        long lastUpdate = prefs.getLastGeofenceUpdate(-1L);
        // -1 means no update is stored. Example: a time 90,000 ms ago gives 90,000 > 60,000, so
        // true; 30,000 ms ago, or exactly 60,000, gives false.
        if ((lastUpdate == -1) || (now().getTime() - new Date(lastUpdate).getTime() > updateIntervalMillis)) {
           return true;
        } else {
            return false;
        }
    }

    private Date now() {
        return Calendar.getInstance().getTime();
    }

    public void release() {
    }
}
