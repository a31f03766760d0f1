/*
 * Handles geofence transition intents on the IntentService worker thread and reports straight to
 * the server each region whose inside/outside state flips. onHandleIntent rebuilds SdkConfig from
 * preferences, injects network dependencies through a fresh Dagger component, validates the
 * GeofencingEvent and calls handleTransition. That method loads the stored region-state map, sends
 * a RegionStatus for each flipped region and saves the map back. loadRegionsMap takes a latch that
 * only saveRegionsMap releases, so the two must be called as a pair.
 */
package com.melrerel.internal.geo;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.GeoComponentImpl;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.di.ServiceModule;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

public class GeoFenceTransitionsIntentService extends IntentService {

    private static final String logTag = "GeoDataManager";
    private static final long lockTimeoutMillis = 1000 * 3;
    public static final int REQUEST_CODE= 1235395;
    private final Logger logger= LoggerFactory.getLogger();

	@Inject
	SSLSocketFactory sslSocketFactory;
	@Inject
	NetworkManager networkManager;
	@Inject
	NetworkRequestFactoryProducer requestFactoryProducer;
	/**
	 * Set by loadRegionsMap and released and cleared by saveRegionsMap; non-null means a loaded
	 * map has not yet been saved.
	 */
	private CountDownLatch regionsLock;

    public GeoFenceTransitionsIntentService() {
        super("GeoFenceTransitionsIntentService");
    }

    /**
     * Rebuilds the SDK options from shared preferences, using empty strings when the SDK key or
     * project id is missing.
     */
    private SdkConfig createSdkConfig() {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(this);

        MelrerelOptions options = new MelrerelOptions();
        options.sdkKey = prefs.getSdkKey("");
        options.googleProjectId = prefs.getGoogleProjectId("");
        options.server = MelrerelOptions.ServerForUsing.get(SharedPreferenceUtil.getInstance(this).getServer());
        return new SdkConfig(options);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
		SdkConfig appConfig = createSdkConfig();
		// Runs before the null-intent check, so dependencies are injected on every call, even one
		// that is then dropped.
		GeoComponentImpl.builder().setServiceModule(new ServiceModule(this, null)).setNetworkModule(new NetworkModule()).setConfigModule(new ConfigModule(appConfig)).build().inject(this);


		logger.d("GeoFenceTransitionsIntentService onHandleIntent");

        if (intent == null) {
			logger.i("Geofence INTERNAL_ERROR (8)");
            return;
        }
        // A null event, or one carrying an error code, ends the call without touching the stored
        // map.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            logger.i("Empty event data");
            return;
        } else if (geofencingEvent.hasError()) {
        	logger.i("Bad event data, error code:"+geofencingEvent.getErrorCode());
        	return;
        }
        handleTransition(geofencingEvent);
    }

    private void handleTransition(GeofencingEvent geofencingEvent) {
        final int transition = geofencingEvent.getGeofenceTransition();
        Location loc = geofencingEvent.getTriggeringLocation();
        logger.i("handling transition ("+transition+"), location: "+loc);

        // Only enter and exit are handled; any other transition is logged, and the map is neither
        // loaded nor saved.
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition==Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> geofenceList = geofencingEvent.getTriggeringGeofences();
            // Check for an empty geofenceList.
            if (geofenceList==null || geofenceList.size()==0) {
            	logger.i("Error - empty geofences list");
            	return;
            }

            final boolean isEnter = (transition == Geofence.GEOFENCE_TRANSITION_ENTER);

            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();

		// Takes the map latch. Exceptions in the loop are caught per geofence, so the save after
		// the loop releases it.
		Map<String,Boolean> map = loadRegionsMap();

            // The local map keeps for each region whether the device is inside it;
            // a status is sent only when that state changes, then the updated map is saved
            for (Geofence gf : geofenceList) {

                String t = isEnter ? "Enter" : "Exit";
                logger.i("Geofence triggered: id = "+gf.getRequestId()+"; transition "+t);

                try {
                	String requestId =gf.getRequestId();
                    // A region missing from the map counts as outside, so its first enter is sent
                    // and its first exit is not.
                    Boolean wasInside = map.get(gf.getRequestId());
                    if (wasInside == null) {
                        wasInside = false;
                    }
                    // Request ids must be decimal numbers; a non-numeric id throws here, is logged
                    // below and leaves that region's entry unchanged.
                    long regionId = Long.parseLong(gf.getRequestId());

                    //send command if:
                    //	enter on an item that has not enter state OR exit on an item that has enter state
                    if(isEnter != wasInside) {

                    	// Example: an enter on a region stored as false is sent, then true is
                    	// stored; a repeated enter finds true and only rewrites it. If the send
                    	// throws, the put below is skipped, so the old state stays and the next
                    	// identical transition tries again.
                    	sendRegionStatus(regionId, isEnter, String.valueOf(now), loc);
                    }
                    //update the map with the new state
                        map.put(requestId, isEnter);

				}catch (Exception e){
					logger.e(e, "error in send location crossing for id " + gf.getRequestId());
				}
            }
            //save the updated map
            saveRegionsMap(map);
        } else {
            // Log the error.
			logger.i("unsupported transition");
        }
    }

    /**
     * Builds a RegionStatus from the stored client id, session id and token plus the triggering
     * location, and sends it synchronously with the injected network manager and socket factory. A
     * NoNetworkException is printed and rethrown to handleTransition.
     */
    private void sendRegionStatus(long regionId, boolean isEntered, String createdAt, Location loc) throws NoNetworkException {
        // Builds the region status for the crossed region and sends it to the server

        final boolean isExit = !isEntered;
        long timestamp = Calendar.getInstance().getTimeInMillis();
        String timeZone = TimeZone.getDefault().getID();


        SharedPreferenceUtil sharedPrefs = SharedPreferenceUtil.getInstance(this);
        String clientId = sharedPrefs.getClientId("");
        int sessionId = sharedPrefs.getSessionId(0);
        String enterTime = SharedPreferenceUtil.getInstance(this).getRegionEnterTimes().get(String.valueOf(regionId));
        // An enter keeps an earlier stored enter time or else stores now; an exit clears the
        // stored value but still sends what was read. Example: an enter at 1,000 stores "1000";
        // the exit sends "1000" and leaves "" stored.
        if(isEntered){
            if(TextUtils.isEmpty(enterTime)){

                enterTime = timestamp+"";
                SharedPreferenceUtil.getInstance(this).setRegionEnterTime(String.valueOf(regionId), enterTime);
            }
        }else{
            SharedPreferenceUtil.getInstance(this).setRegionEnterTime(String.valueOf(regionId), "");
        }
        sharedPrefs.refresh();
        String token = sharedPrefs.getToken();

        // The transition code is 0 for enter and 1 for exit; loc is dereferenced, so a null
        // triggering location throws.
        RegionStatus status = new RegionStatus(clientId, sessionId, regionId, token, isExit ? 1 : 0, timestamp, timeZone, null, loc.getLatitude(), loc.getLongitude(),enterTime);
		NetworkRequest request = requestFactoryProducer.getNetworkRequestFactory(status).createNetworkRequest(status);

		try {
			networkManager.sendRequest(request, null, sslSocketFactory);

			logger.i("Geofence id sent to server: id = "+status.getRegionId());
		} catch (NoNetworkException e) {
			e.printStackTrace();
			throw e;
		}
		sslSocketFactory.getDefaultCipherSuites();
		logger.i("socket factory is"+sslSocketFactory);
    }

    /**
     * Synchronized, so two loads on one instance cannot pass the latch check together. If an
     * earlier load is still unsaved, it waits up to lockTimeoutMillis (3,000 ms); after a timeout
     * or interrupt it goes on anyway and replaces the latch. Returns null if reading the map
     * throws.
     */
    synchronized Map<String, Boolean> loadRegionsMap() {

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
            map = SharedPreferenceUtil.getInstance(this).getRegionsMap();
		}catch (Exception e){
			e.printStackTrace();
		}

        return map;
    }

    /**
     * Writes the map, then clears and counts down the latch so a waiting load can proceed; with no
     * latch it only logs.
     */
    void saveRegionsMap(final Map<String, Boolean> regionsMap) {

        SharedPreferenceUtil.getInstance(this).setRegionsMap(regionsMap);

        //release the lock taken when the map was loaded, now that the map is written
        CountDownLatch lock = regionsLock;
        if (lock == null) {
            android.util.Log.w(logTag, "saving regions map,but no lock!");
        } else {
            regionsLock = null;
            lock.countDown();
        }
    }
}
