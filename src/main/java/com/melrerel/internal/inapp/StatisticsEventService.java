/*
 * Sends in-app statistics by wrapping an InAppStatistics in a Stats command and adding a
 * push_enabled flag to the command's attribute map. The flag is derived from stored preferences.
 * It then asks the injected NetworkRequestFactoryProducer for the factory registered for Stats and
 * passes the built request to NetworkManager. A NoNetworkException is caught and printed, so the
 * call returns without sending. The onRequestSuccess listener removes its own subscription for the
 * sender before it parses a response body or logs a failure.
 */
package com.melrerel.internal.inapp;

import android.content.Context;
import android.text.TextUtils;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.EventListener;
import com.melrerel.internal.inapp.api.command.Stats;
import com.melrerel.internal.inapp.model.InAppMessageResponse;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkManager;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class StatisticsEventService {

	EventBus eventBus;
	NetworkManager networkManager;
	NetworkRequestFactoryProducer networkRequestProducer;
	SSLSocketFactory sslSocketFactory;
	DeviceManager deviceManager;
	private final Logger devLog = LoggerFactory.getDevLogger();
	private Logger log = LoggerFactory.getLogger();
	public static final String ABOUT_BLANK = "about:blank";
	public static final String LANDING_PAGE_HTML = "html_encoded_string#landing_page_load_html";
	private Context context;

	/**
	 * Stores the collaborators used later by triggerStatiticsInApp and sendRequest; nothing is
	 * sent here.
	 */
	public StatisticsEventService(Context context,
			DeviceManager deviceManager, EventBus eventBus,
			NetworkManager networkManager,
			NetworkRequestFactoryProducer networkRequestProducer,
			SSLSocketFactory sslSocketFactory) {
		this.context = context;
		this.eventBus = eventBus;
		this.networkManager = networkManager;
		this.networkRequestProducer = networkRequestProducer;
		this.sslSocketFactory = sslSocketFactory;
		this.deviceManager = deviceManager;

	}

	/**
	 * Replaces the stored context on every call, so the field holds the context of the latest call
	 * rather than the one given to the constructor.
	 */
	public void triggerStatiticsInApp(final Context context, final InAppStatistics inAppStats) {
		this.context = context;
         final Stats command = new Stats(inAppStats);
		command.context = context;

		
		// The push_enabled entry below is written into this map, the command's attribute map,
		// before the request is built from the command.
		HashMap<String, String> values = command.getDmcMapAttributes();

		// push_enabled reflects whether a push token is stored
		Map<String, String> map = SharedPreferenceUtil.getInstance(context)
				.getAll();
		// push_enabled is "true" only when a pushToken entry exists and is non-empty; a missing
		// key, a null value or "" all give "false".
		if (map.containsKey("pushToken")
				&& !TextUtils.isEmpty(map.get("pushToken"))) {
			values.put("push_enabled", "true");
		} else {
			values.put("push_enabled", "false");
		}

		// The producer looks factories up by the command's exact runtime class, so this depends on
		// Stats having been registered with it.
		NetworkRequest request = networkRequestProducer
				.<Stats> getNetworkRequestFactory(command)
				.createNetworkRequest(command);

		// Without a network the exception is only printed, and no retry is made.
		try {
			sendRequest(request);

		} catch (NoNetworkException e) {
			e.printStackTrace();
		}

	}

	private void sendRequest(NetworkRequest request)
			throws NoNetworkException {
		String requestId = networkManager.sendRequest(request,
				null, sslSocketFactory);

		NetworkManager.requestIdExtractor.extract(requestId);

	}

	private EventListener<NetworkResponse> onRequestSuccess = new EventListener<NetworkResponse>() {

		@Override
		public void onEvent(String sender, NetworkResponse payload) {

			// Unsubscribes before parsing so the subscription is removed even when the body fails
			// to parse.
			eventBus.unsubscribe(this, sender);

			Gson gson = new Gson();
			InAppMessageResponse dbInfo;
			try {
				// Any parse failure, including a malformed or empty body, is caught and only
				// printed.
				dbInfo = gson.fromJson(
						payload.getBody(), InAppMessageResponse.class);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onException(String sender, Exception e) {
			// The failure path also unsubscribes, so the subscription for that sender ends on
			// either outcome.
			eventBus.unsubscribe(this, sender);
			devLog.d("get device info for DMC failed", e.getMessage());
			devLog.e(e, "Get device info failed");

		}
	};

}
