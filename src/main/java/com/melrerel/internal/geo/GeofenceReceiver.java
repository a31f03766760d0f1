/*
 * Receives geofence broadcasts and turns each change in a region's inside/outside state into a
 * RegionStatus. The status is delivered to AlarmReceiver by an exact alarm about one second later
 * instead of being sent from here. onReceive builds SdkConfig from preferences, injects network
 * dependencies through a fresh Dagger component, validates the event and handles it only while
 * geofencing is marked enabled. handleTransition loads the stored region map under a latch, builds
 * statuses for flipped regions and saves the map, which releases the latch.
 */
package com.melrerel.internal.geo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.di.ApplicationModule;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.GeofenceComponentImpl;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

public class GeofenceReceiver extends BroadcastReceiver {
    private static final String logTag = "GeofenceReceiver";
    private final Logger logger= LoggerFactory.getLogger();
    private static final long lockTimeoutMillis = 1000 * 3;
	@Inject
	SSLSocketFactory sslSocketFactory;
	@Inject
	NetworkManager networkManager;
	@Inject
	NetworkRequestFactoryProducer requestFactoryProducer;
	/**
	 * Latch taken by loadRegionsMap and released by saveRegionsMap; non-null while a loaded map is
	 * unsaved.
	 */
	private CountDownLatch regionsLock;

	private SdkConfig createSdkConfig( Context context) {
		SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context.getApplicationContext());

		MelrerelOptions options = new MelrerelOptions();
		options.sdkKey = prefs.getSdkKey("");
		options.googleProjectId = prefs.getGoogleProjectId("");
		options.server = MelrerelOptions.ServerForUsing.get(SharedPreferenceUtil.getInstance(context).getServer());

		return new SdkConfig(options);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		logger.d("Geofence onReceive");
		SdkConfig appConfig = createSdkConfig( context);
		// Injection runs before any check, so it happens even for broadcasts that are then
		// dropped.
		GeofenceComponentImpl.builder().setApplicationModule(new ApplicationModule(context, null)).setNetworkModule(new NetworkModule()).setConfigModule(new ConfigModule(appConfig)).build().inject(this);


		if (intent == null) {
			logger.i("Geofence INTERNAL_ERROR (8)");
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            logger.i("Empty event data");
            return;
        } else if (geofencingEvent.hasError()) {
        	logger.i("Bad event data, error code:"+geofencingEvent.getErrorCode());
        	return;
        }

		SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context.getApplicationContext());
        // This is the flag GeoFenceManager sets; after stopGeofencing, events that still arrive
        // are ignored and the region map is left as it is.
        if(prefs.isGeofencingEnabled()) {
			handleTransition(geofencingEvent, context);
		}
    }

    private void handleTransition(GeofencingEvent geofencingEvent,final Context context) {
        final int transition = geofencingEvent.getGeofenceTransition();
        Location loc = geofencingEvent.getTriggeringLocation();
        logger.i("handling transition ("+transition+"), location: "+loc);

        // Only enter and exit transitions are handled; others are logged, and the map is not
        // loaded.
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition==Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> geofenceList = geofencingEvent.getTriggeringGeofences();
            // Check for an empty geofenceList.
            if (geofenceList==null || geofenceList.size()==0) {
            	logger.i("Error - empty geofences list");
            	return;
            }

            final boolean isEnter = (transition == Geofence.GEOFENCE_TRANSITION_ENTER);

			// Takes the latch. Exceptions inside the loop are caught per geofence, so the save
			// after the loop releases it.
			final Map<String,Boolean> map = loadRegionsMap(context);

            // The local map keeps for each region whether the device is inside it;
            // a status is scheduled only when that state changes, then the updated map is saved
            for (Geofence gf : geofenceList) {

                String t = isEnter ? "Enter" : "Exit";
                logger.i("Geofence triggered: id = "+gf.getRequestId()+"; transition "+t);

                try {
                	final String requestId =gf.getRequestId();
                    Boolean wasInside = map.get(gf.getRequestId());
                    if (wasInside == null) {
                        wasInside = false;
                    }
                    // A non-numeric request id throws here; the catch logs it, and that region's
                    // map entry is not updated. A region absent from the map counts as outside.
                    final long regionId = Long.parseLong(gf.getRequestId());
                    //send command if:
					//	enter on an item that has not enter state OR exit on an item that has enter state
                    if(isEnter != wasInside) {

                        // Only a flip is scheduled. Example: the map holds false for region 7 and
                        // an enter arrives, so a status is built and scheduled and 7 is stored as
                        // true; a second enter finds true and schedules nothing.
                        final boolean isExit = !isEnter;
                        long timestamp = Calendar.getInstance().getTimeInMillis();
                        String timeZone = TimeZone.getDefault().getID();

                        SharedPreferenceUtil sharedPrefs = SharedPreferenceUtil.getInstance(context.getApplicationContext());
                        String clientId = sharedPrefs.getClientId("");
                        int sessionId = sharedPrefs.getSessionId(0);

                        String enterTime = SharedPreferenceUtil.getInstance(context.getApplicationContext()).getRegionEnterTimes().get(String.valueOf(regionId));
                        // On enter, an earlier stored time is kept or else now is stored; on exit,
                        // the stored value is cleared, but the value read above still goes into
                        // the exit status. Example: an enter at 1,000 stores "1000"; the exit
                        // sends "1000" and leaves "" stored.
                        if(isEnter){
                            if(TextUtils.isEmpty(enterTime)){


                                enterTime = timestamp+"";
                                SharedPreferenceUtil.getInstance(context.getApplicationContext()).setRegionEnterTime(String.valueOf(regionId), enterTime);
                            }
                        }else{
                            SharedPreferenceUtil.getInstance(context.getApplicationContext()).setRegionEnterTime(String.valueOf(regionId), "");
                        }

                        sharedPrefs.refresh();
                        String token = sharedPrefs.getToken();

                        // Transition code 0 means enter and 1 means exit. loc is dereferenced, so
                        // a null triggering location throws and is caught below, which skips the
                        // map update for that region.
                        RegionStatus status = new RegionStatus(clientId, sessionId, regionId, token, isExit ? 1 : 0, timestamp, timeZone, null, loc.getLatitude(), loc.getLongitude(), enterTime);

                        // If scheduling throws, the map update below is skipped and the region
                        // keeps its old state.
                        scheduleAlarm(context, status);
                    }

                    //update the map with the new state
					map.put(requestId, isEnter);

				}catch (Exception e){
					logger.e(e, "error in send location crossing for id " + gf.getRequestId());
				}
            }
            //save the updated map
            saveRegionsMap(map, context);
        } else {
            // Log the error.
			logger.i("unsupported transition");
        }
    }

    /**
     * Waits up to 3 s for an unsaved earlier load on this instance, then proceeds anyway after a
     * timeout or interrupt and installs a new latch. Returns null if reading the stored map
     * throws.
     */
    synchronized Map<String, Boolean> loadRegionsMap(Context context) {

        //if a lock is still held (CountDownLatch!=null) - wait until it is released or times out
        if (regionsLock != null) {
            try {
                boolean released = regionsLock.await(lockTimeoutMillis, TimeUnit.MILLISECONDS);
                if (!released) {
                    android.util.Log.w(logTag, "RegionsMap lock released because of timeout");
                }
            } catch (InterruptedException e) {
                android.util.Log.e(logTag, "Error: ", e);
            }
        }
        regionsLock = new CountDownLatch(1);


        Map<String, Boolean> map = null;
        try {
            map = SharedPreferenceUtil.getInstance(context.getApplicationContext()).getRegionsMap();
        }catch (Exception e){
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Writes the map, then clears and counts down the latch so a waiting load wakes; without a
     * latch it only logs.
     */
    void saveRegionsMap(final Map<String, Boolean> regionsMap,final Context context) {

        SharedPreferenceUtil.getInstance(context.getApplicationContext()).setRegionsMap(regionsMap);

        //release the lock taken when the map was loaded, now that the map is written
        CountDownLatch lock = regionsLock;
        if (lock == null) {
            android.util.Log.w(logTag, "saving regions map,but no lock!");
        } else {
            regionsLock = null;
            lock.countDown();
        }
    }
    /**
     * Schedules an alarm that delivers the region status to AlarmReceiver
     */
    private void scheduleAlarm(Context appContext, RegionStatus status) {
        // Construct an intent that will execute the AlarmReceiver
		AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // The status travels as a Parcelable under "RegionStatus" inside a nested bundle stored as
        // "RegionStatusBundle"; AlarmReceiver has to read it back with the same two keys.
        Intent intent = new Intent(appContext, AlarmReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("RegionStatus", status);
		intent.putExtra("RegionStatusBundle", bundle);
		// Random request code so the pending intents don't override each other
		int alarmRequestCode = (int) UUID.randomUUID().getLeastSignificantBits();
		PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(appContext, alarmRequestCode, intent, 0);
		logger.i("AlarmRequstCode : " + alarmRequestCode);
		// Without an alarm service, no alarm is set and the status is not delivered.
		if(alarmManager != null) {
			// Both branches fire 1,000 ms from now on the elapsed-realtime clock and wake the
			// device. From API 23, the allow-while-idle variant is used so the alarm also fires in
			// Doze idle mode.
			if(Build.VERSION.SDK_INT < 23) {
				alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (1000), alarmPendingIntent);
			} else  {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (1000), alarmPendingIntent);
			}
		}
    }
}
