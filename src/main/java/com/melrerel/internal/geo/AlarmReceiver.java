/*
 * Broadcast receiver that sends a single region status to the server when its alarm fires. It
 * builds its own configuration from the stored settings and uses a geofence component to inject
 * its network fields. It then reads the RegionStatus parcel from the intent and gives the request
 * to NetworkManager, which sends it on another thread.
 */
package com.melrerel.internal.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.di.ApplicationModule;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.GeofenceComponentImpl;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends the region status that {@link GeofenceReceiver} scheduled.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private final Logger logger = LoggerFactory.getLogger();
    @Inject
    SSLSocketFactory sslSocketFactory;
    @Inject
    NetworkManager networkManager;
    @Inject
    NetworkRequestFactoryProducer requestFactoryProducer;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rebuilt from SharedPreferences on each broadcast, so the server address and key are the
        // ones stored when the alarm fires.
        SdkConfig appConfig = SdkConfig.fromSettings(context);
        // Injection has to come before the request is built, because the three @Inject fields stay
        // null until then.
        GeofenceComponentImpl.builder().setApplicationModule(new ApplicationModule(context, null)).setNetworkModule(new NetworkModule()).setConfigModule(new ConfigModule(appConfig)).build().inject(this);

        Bundle bundle = intent != null ? intent.getBundleExtra("RegionStatusBundle") : null;
        if (bundle != null) {
            // Setting the class loader lets the Bundle unparcel RegionStatus, a class of the app,
            // instead of failing with the system loader.
            bundle.setClassLoader(RegionStatus.class.getClassLoader());
        }
        RegionStatus status = bundle != null ? bundle.<RegionStatus>getParcelable("RegionStatus") : null;
        // A missing intent, bundle or parcel each ends here: the case is logged and nothing is
        // sent.
        if (status == null) {
            logger.i("Alarm without a region status");
            return;
        }
        NetworkRequest request = requestFactoryProducer.getNetworkRequestFactory(status).createNetworkRequest(status);
        try {
            // No listener is given and the returned id is not kept, so the answer and any later
            // send failure are only published on the bus. The log line below means the request was
            // queued, not that it was delivered.
            networkManager.sendRequest(request, null, sslSocketFactory);
            logger.i("Geofence id sent to server: id = " + status.getRegionId());
        } catch (NoNetworkException e) {
            logger.e(e, "Region status not sent");
        }
    }
}
