/*
 * Checks the in-app statistics, inbox and DMC requests built from SDK settings that setUp writes
 * to preferences and reads into an SdkConfig aimed at the test SDK server. statisticsService wires
 * a StatisticsEventService by hand from the network and in-app modules, sharing one event bus
 * between the network manager and the connectivity listener, and the tests then read what the
 * server recorded. The inbox and DMC factories are checked without sending, by inspecting URL,
 * method, headers and body. The last test checks what the in-app component injects into a
 * DeviceInfoDMCService.
 */
package com.melrerel.internal.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.factories.RequestFactoryRegistry;
import com.melrerel.internal.di.ConfigModule;
import com.melrerel.internal.di.InAppComponentImpl;
import com.melrerel.internal.di.InAppModule;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.di.ServiceModule;
import com.melrerel.internal.di.ServicesModule;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.api.command.InApp;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.MelrerelService;
import com.melrerel.internal.util.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;

import sdkserver.SdkServerStandIn;
import sdkserver.SdkServerStandIn.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InAppRequestsTest {

    /**
     * The server setting is stored with a trailing slash, yet this path and the factory URLs below
     * are expected without a doubled slash.
     */
    private static final String TRACKING = "/api/v5/device/inapp/tracking";

    /**
     * Built but not created, the service serves as the Context for preferences, modules and system
     * services.
     */
    private final MelrerelService service = Robolectric.buildService(MelrerelService.class).get();
    private final ServiceModule appModule = new ServiceModule(service, new ApplicationLifecycleTracker());
    private final NetworkModule net = new NetworkModule();
    private final InAppModule inApp = new InAppModule();
    private SdkServerStandIn server;
    private SdkConfig config;

    private SharedPreferences.Editor prefs() {
        return service.getSharedPreferences(SharedPreferenceUtil.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
    }

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        // pushToken is changed later in one test and the next request reflects it, so that value
        // is read per request rather than fixed in the config built here.
        prefs().putString("server", server.baseUrl() + "/").putString("sdkKey", "key")
                .putString("appId", "app-1").putString("tenantId", "tenant-1").putString("userId", "42")
                .putString("UDIDHashed", "hash-1").putString("alias", "bob").putString("pushToken", "tok").commit();
        config = SdkConfig.fromSettings(service);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StatisticsEventService statisticsService() {
        EventBus bus = appModule.provideEventBus();
        // APX request factories feed the network manager, while statistics requests come from
        // their own factory producer passed alongside.
        NetworkRequestFactoryProducer apx = net.provideNetworkRequestFactoryProducer(
                new ServicesModule().provideApxRequestFactoryProducer(config, service));
        NetworkManager manager = net.provideNetworkManager(net.provideNetworkClient(), bus, service,
                net.provideConnectivityListener(service, bus), apx);
        return inApp.provideStatisticsEventService(service, null, bus, manager,
                inApp.provideStatisticsRequestFactoryProducer(config, service), net.provideSslSocketFactory());
    }

    /**
     * Polls every 20 ms for up to 10 s and returns the request at position count, counting from 1;
     * it throws when too few arrive.
     */
    private RecordedRequest awaitCount(int count) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (server.requests().size() >= count) {
                return server.requests().get(count - 1);
            }
        }
        throw new AssertionError("no request " + count);
    }

    @Test
    public void statisticsReachTheServerWithPushEnabledBothWays() throws Exception {
        StatisticsEventService statistics = statisticsService();
        long before = System.currentTimeMillis();
        statistics.triggerStatiticsInApp(service, new InAppStatistics());
        RecordedRequest sent = server.awaitRequest(TRACKING, 10000);
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertEquals(TRACKING, sent.path);
        assertEquals("app-1", sent.headers.get("app_id"));
        assertEquals("tenant-1", sent.headers.get("tenant_id"));
        JSONObject body = new JSONObject(sent.body);
        assertFalse(body.getString("id").isEmpty());
        assertTrue(body.getLong("timestamp") >= before);
        assertEquals(42L, body.getLong("user_id"));
        assertEquals("hash-1", body.getString("device_id"));
        assertEquals("bob", body.getString("alias"));
        // push_enabled is sent as a string, true while a push token is stored.
        assertEquals("true", body.getString("push_enabled"));

        // With the token blanked, the next request reports push disabled and carries a fresh id.
        prefs().putString("pushToken", "").commit();
        statistics.triggerStatiticsInApp(service, new InAppStatistics());
        JSONObject second = new JSONObject(awaitCount(2).body);
        assertEquals("false", second.getString("push_enabled"));
        assertNotEquals(body.getString("id"), second.getString("id"));
    }

    @Test
    public void statisticsLeaveOutMissingSettingsAndStayQuietOffline() throws Exception {
        // Missing or empty user, device and alias settings must be left out of the body entirely
        // rather than sent empty, and a missing token means push disabled.
        prefs().remove("userId").putString("UDIDHashed", "").putString("alias", "").remove("pushToken").commit();
        StatisticsEventService statistics = statisticsService();
        statistics.triggerStatiticsInApp(service, new InAppStatistics());
        JSONObject body = new JSONObject(server.awaitRequest(TRACKING, 10000).body);
        assertFalse(body.has("user_id"));
        assertFalse(body.has("device_id"));
        assertFalse(body.has("alias"));
        assertEquals("false", body.getString("push_enabled"));

        // With no active network nothing may be sent: after 200 ms the server still holds only the
        // first request.
        Shadows.shadowOf((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        statistics.triggerStatiticsInApp(service, new InAppStatistics());
        Thread.sleep(200);
        assertEquals(1, server.requests().size());
    }

    @Test
    public void inboxAndInAppRequestsCarryTheEvent() throws Exception {
        InApp event = new InApp("opened", Collections.singletonMap("screen", "home"));
        event.context = service;
        long before = System.currentTimeMillis();
        // Both producers pick a factory for the event, then build the request, which is only
        // inspected and never sent.
        NetworkRequest inbox = inApp.provideInAppInboxRequestFactoryProducer(config, service)
                .getNetworkRequestFactory(event).createNetworkRequest(event);
        NetworkRequest dmc = inApp.provideDmcRequestFactoryProducer(config, service)
                .getNetworkRequestFactory(event).createNetworkRequest(event);
        assertEquals(server.baseUrl() + "/api/v5/device/inapp/inbox", inbox.getUrl());
        assertEquals(server.baseUrl() + "/api/v5/device/inapp", dmc.getUrl());
        for (NetworkRequest request : new NetworkRequest[] {inbox, dmc}) {
            assertEquals(RequestMethod.POST, request.getMethod());
            assertEquals("app-1", request.getHeaders().get("app_id"));
            assertEquals("tenant-1", request.getHeaders().get("tenant_id"));
            JSONObject body = new JSONObject(request.getBody());
            // Exactly four fields: the event id, a timestamp, the event's single property
            // flattened to the top level, and its name as event_key.
            assertEquals(4, body.length());
            assertEquals(event.getId(), body.getString("id"));
            assertTrue(body.getLong("timestamp") >= before);
            assertEquals("home", body.getString("screen"));
            assertEquals("opened", body.getString("event_key"));
        }
    }

    @Test
    public void componentInjectsTheDeviceInfoService() {
        // The constructor gets nulls, so every asserted field must come from injection, with the
        // config supplied through ConfigModule and the context through the service module.
        DeviceInfoDMCService deviceInfo = new DeviceInfoDMCService(service, null, null, null, null);
        InAppComponentImpl.builder().setServiceModule(appModule).setConfigModule(new ConfigModule(config))
                .build().inject(deviceInfo);
        // Injection must supply the platform default SSL socket factory and a
        // RequestFactoryRegistry as the request producer.
        assertSame(HttpsURLConnection.getDefaultSSLSocketFactory(), deviceInfo.sslSocketFactory);
        assertNotNull(deviceInfo.networkManager);
        assertTrue(deviceInfo.networkRequestProducer instanceof RequestFactoryRegistry);
        assertNotNull(deviceInfo.eventBus);
    }
}
