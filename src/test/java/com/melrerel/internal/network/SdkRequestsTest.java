package com.melrerel.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melrerel.MelrerelOptions;
import com.melrerel.analytics.Event;
import com.melrerel.internal.SdkConfig;
import com.melrerel.internal.api.command.AppConfig;
import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.api.command.FieldsUpdate;
import com.melrerel.internal.api.command.GetAlias;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.PushOptInOut;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.api.command.Register;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.api.command.SetCustom;
import com.melrerel.internal.api.command.SetPushToken;
import com.melrerel.internal.api.command.Statistic;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.api.model.StatisticEvent;
import com.melrerel.internal.di.ApplicationModule;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.di.ServicesModule;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.EventListener;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sdkserver.SdkServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SdkRequestsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NetworkModule networkModule = new NetworkModule();
    private SdkServerStandIn server;
    private EventBus bus;
    private NetworkRequestFactoryProducer producer;
    private NetworkManager manager;
    /**
     * Filled from the listener's callbacks and drained by the test thread; poll with a timeout
     * turns a missing answer into a null instead of a hang.
     */
    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
    private final EventListener<NetworkResponse> listener = new EventListener<NetworkResponse>() {
        @Override
        public void onEvent(String sender, NetworkResponse payload) {
            received.add(payload);
        }

        @Override
        public void onException(String sender, Exception e) {
            received.add(e);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        MelrerelOptions options = new MelrerelOptions();
        options.sdkKey = "sdk-key";
        // The trailing slash is appended here, so endpoint URLs come out as baseUrl + "/api/...",
        // which eachRegisteredCommandGetsItsRequest checks.
        options.server = MelrerelOptions.ServerForUsing.get(server.baseUrl() + "/");
        producer = networkModule.provideNetworkRequestFactoryProducer(
                new ServicesModule().provideApxRequestFactoryProducer(new SdkConfig(options), context));
        bus = new ApplicationModule(context, null).provideEventBus();
        // The manager gets the same bus and producer as the test, so request ids it returns can be
        // subscribed on this bus.
        manager = networkModule.provideNetworkManager(networkModule.provideNetworkClient(), bus, context,
                networkModule.provideConnectivityListener(context, bus), producer);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Picks the factory registered for the command's type and builds its request without sending
     * it.
     */
    private NetworkRequest requestFor(Networkable command) {
        return producer.getNetworkRequestFactory(command).createNetworkRequest(command);
    }

    /**
     * Most commands wrap their fields under "payload"; Statistic does not, which is why its body
     * is read directly below.
     */
    private JSONObject payloadOf(Networkable command) throws Exception {
        return new JSONObject(requestFor(command).getBody()).getJSONObject("payload");
    }

    @Test
    public void commandIsSentToItsEndpointAndTheAnswerComesBackOnTheBus() throws Exception {
        SetAlias setAlias = new SetAlias("alice");
        String requestId = manager.sendRequest(requestFor(setAlias), null, networkModule.provideSslSocketFactory());
        // Subscribing only after sendRequest returns, with no listener passed, means the test
        // expects the response to reach listeners subscribed by request id.
        bus.subscribe(listener, requestId);

        Object answer = received.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof NetworkResponse);
        assertEquals(200, ((NetworkResponse) answer).getStatusCode());
        SdkServerStandIn.RecordedRequest request = server.awaitRequest("/set", 1000);
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertEquals("application/json", request.headers.get("content-type"));
        JSONObject body = new JSONObject(request.body);
        assertEquals("sdk-key", body.getString("sdkKey"));
        assertEquals(setAlias.getId(), body.getString("commandId"));
        assertEquals("alice", body.getJSONObject("payload").getString("alias"));
    }

    @Test
    public void eachRegisteredCommandGetsItsRequest() throws Exception {
        StatisticEvent pushEvent = new StatisticEvent("c1", 2, "m1", "s1", "u1", null, null);
        List<Networkable> commands = Arrays.asList(new Event("opened", null), new Register(new Device()),
                new SetCustom.StringAttribute("a", "b"), new SetCustom.NumericAttribute("n", 1),
                new SetCustom.DateAttribute("d", new Date()), new SetCustom.BooleanAttribute("b", true),
                new SetAlias("x"), new SetPushToken("t"), new PushOptInOut(true, "t"),
                new FieldsUpdate(Collections.<Device.InternalFieldsType, String>emptyMap()),
                new Tags.Add(Collections.singleton("t")), new Tags.Remove(Collections.singleton("t")),
                new Regions(1, "app"), new RegionStatus("app", 1, 7L, "al", 0, 1L, "UTC", null, 1.0, 2.0, "k"),
                new AppConfig(), new DeviceInfo(new HashSet<>(Collections.singleton("k"))), new Statistic(pushEvent),
                new GetAlias(true), new GetCustomAttributes(new HashSet<>(Collections.singleton("k")), true));
        for (Networkable command : commands) {
            NetworkRequest request = requestFor(command);
            assertEquals(command.getClass().getName(), RequestMethod.POST, request.getMethod());
            assertTrue(request.getUrl(), request.getUrl().startsWith(server.baseUrl() + "/api/"));
        }

        assertTrue(requestFor(new Statistic(pushEvent)).getUrl().endsWith("/api/push/event"));
        JSONObject statistic = new JSONObject(requestFor(new Statistic(pushEvent)).getBody());
        assertEquals("m1", statistic.getString("message_id"));
        assertEquals(2, statistic.getInt("event_type"));

        assertTrue(requestFor(new Regions(1, "app")).getUrl().endsWith("/get_regions"));
        // Tags.Add serializes its tags under "set" and Tags.Remove under "remove".
        assertEquals("t1", payloadOf(new Tags.Add(Collections.singleton("t1"))).getJSONArray("set").getString(0));
        assertEquals("t2", payloadOf(new Tags.Remove(Collections.singleton("t2"))).getJSONArray("remove").getString(0));

        // The date format follows the default zone, so it is pinned to UTC and restored in finally
        // to keep other tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // (24 + 3) * 3600 + 4 * 60 + 5 = 97445 seconds after the epoch, which is one day plus
            // 03:04:05 in UTC.
            assertEquals("1970-01-02T03:04:05", payloadOf(new SetCustom.DateAttribute("d",
                    new Date(((24 + 3) * 3600 + 4 * 60 + 5) * 1000L))).getString("d"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        server.setResponseStatus(500);
        // Here the listener is passed directly, so the first failure must arrive through it; the
        // later bus subscription must then get an exception too.
        String requestId = manager.sendRequest(requestFor(new SetAlias("a")), listener, null);
        Object failure = received.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(failure), failure instanceof Exception);
        bus.subscribe(listener, requestId);
        assertTrue(received.poll(10, TimeUnit.SECONDS) instanceof Exception);

        // Clearing the active network makes the device look offline, so the manager is expected to
        // throw before any request goes out.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            manager.sendRequest(requestFor(new SetAlias("b")), listener, null);
            fail("sent while offline");
        } catch (NoNetworkException expected) {
            // Only the earlier request that got a 500 reached the server: it was not retried and
            // the offline send never left.
            assertEquals(1, server.requests().size());
        }
    }
}
