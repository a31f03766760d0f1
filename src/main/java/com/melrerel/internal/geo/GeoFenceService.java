/*
 * IntentService that keeps the device's geofences in step with the server's regions. Each intent
 * builds a geo component from the stored settings and injects the network fields. A stop intent
 * removes the geofences registered with this class's PendingIntent. Any other intent runs
 * fetchRegions, which sends a regions request and blocks this worker thread until an answer
 * arrives on the EventBus or the timeout passes. Each returned record becomes an enter/exit
 * geofence of fixed radius that reports to GeofenceReceiver, and the update time is stored.
 */
package com.melrerel.internal.geo;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.GeoComponentImpl;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.di.ServiceModule;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.EventListener;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

/**
 * Fetches the regions from the server and registers them as geofences reported to
 * {@link GeofenceReceiver}; with the stop flag, removes them.
 */
public class GeoFenceService extends IntentService {

    /**
     * Boolean intent extra. When it is true, the intent removes geofences instead of fetching
     * regions.
     */
    static final String STOP_REQUEST_FLAG = "com.melrerel.STOP_REQUEST_FLAG";
    /**
     * Request code of the geofence PendingIntent. Adding and removing both build it with this code
     * and the same intent, so removal matches what was registered.
     */
    private static final int REQUEST_CODE = 1235396;
    /**
     * Every geofence gets this radius, whatever the region.
     */
    private static final float GEOFENCE_RADIUS_METERS = 100f;
    /**
     * Upper limit on how long fetchRegions blocks the service thread while it waits for an answer.
     */
    private static final long RESPONSE_TIMEOUT_SECONDS = 30;

    private final Logger logger = LoggerFactory.getLogger();
    @Inject
    SSLSocketFactory sslSocketFactory;
    @Inject
    NetworkManager networkManager;
    @Inject
    NetworkRequestFactoryProducer requestFactoryProducer;
    @Inject
    EventBus eventBus;

    public GeoFenceService() {
        super("GeoFenceService");
    }

    public static void start(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Built for each intent from the stored settings, so a changed server setting takes effect
        // with the next intent.
        GeoComponentImpl.builder().setServiceModule(new ServiceModule(this, null)).setNetworkModule(new NetworkModule()).setConfigModule(new ConfigModule(SdkConfig.fromSettings(this))).build().inject(this);

        // A null intent or a missing extra counts as a refresh.
        if (intent != null && intent.getBooleanExtra(STOP_REQUEST_FLAG, false)) {
            // The removal runs asynchronously and its result is not awaited, so the log line only
            // records that the call was made.
            LocationServices.getGeofencingClient(this).removeGeofences(geofencePendingIntent());
            logger.i("Geofences removed");
            return;
        }
        RegionsData regions = fetchRegions();
        // Null covers offline, a failed or unparseable answer, a timeout and an interrupt. In each
        // case the existing geofences stay in place and no update time is stored.
        if (regions == null) {
            return;
        }
        List<Geofence> geofences = new ArrayList<>();
        for (GeofenceRecord record : regions.getRecords()) {
            // The region id becomes the geofence request id, so a transition can be traced back to
            // its region.
            geofences.add(new Geofence.Builder()
                    .setRequestId(record.getRegionId())
                    .setCircularRegion(record.getLatitude(), record.getLongitude(), GEOFENCE_RADIUS_METERS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // An empty list is never passed to the geofencing client. When there are no regions,
        // nothing new is registered, but the update time below is still stored.
        if (!geofences.isEmpty()) {
            LocationServices.getGeofencingClient(this).addGeofences(geofences, geofencePendingIntent());
        }
        // Stores the wall-clock time of this refresh in milliseconds, even when no geofences were
        // added.
        SharedPreferenceUtil.getInstance(this).setLastGeofenceUpdate(Calendar.getInstance().getTimeInMillis());
        logger.i(geofences.size() + " geofences registered");
    }

    /**
     * Sends get_regions and waits for the server's answer.
     *
     * @return the regions, or null when they could not be had
     */
    private RegionsData fetchRegions() {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(this);
        // The session id defaults to 0 and the client id to the empty string when they are not
        // stored.
        Regions regions = new Regions(prefs.getSessionId(0), prefs.getClientId(""));
        NetworkRequest request = requestFactoryProducer.getNetworkRequestFactory(regions).createNetworkRequest(regions);
        // Counted down once by whichever callback runs, which releases the wait below.
        final CountDownLatch answered = new CountDownLatch(1);
        // The one-element array lets the anonymous listener pass its result back to this method.
        // It stays null unless parsing succeeds.
        final RegionsData[] result = new RegionsData[1];
        EventListener<NetworkResponse> listener = new EventListener<NetworkResponse>() {
            @Override
            public void onEvent(String sender, NetworkResponse payload) {
                // Unsubscribing first means the listener handles only one answer for this request
                // id.
                eventBus.unsubscribe(this, sender);
                try {
                    // A parse failure is logged and leaves the result null, the same outcome as
                    // getting no answer.
                    result[0] = RegionsData.fromJson(payload.getBody());
                } catch (Exception e) {
                    logger.e(e, "Bad regions answer");
                }
                answered.countDown();
            }

            @Override
            public void onException(String sender, Exception e) {
                eventBus.unsubscribe(this, sender);
                logger.e(e, "Get regions failed");
                answered.countDown();
            }
        };
        try {
            // The listener is keyed on the id that sendRequest returns. The listener argument is
            // null, so the answer arrives only through the bus.
            eventBus.subscribe(listener, networkManager.sendRequest(request, null, sslSocketFactory));
            // On a timeout the method returns whatever the result holds at that moment, normally
            // null.
            if (!answered.await(RESPONSE_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                logger.i("No answer to get regions");
            }
        } catch (NoNetworkException e) {
            logger.e(e, "Regions not fetched");
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the thread still shows it, then returns the result
            // held so far.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    private PendingIntent geofencePendingIntent() {
        Intent intent = new Intent(this, GeofenceReceiver.class);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and updates its
        // extras instead of creating a second one.
        return PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
