/*
 * Builds JSON POST requests for the in-app inbox endpoint. create joins baseUrl with the inbox
 * path mapped for the event URI, adds a JSON content type and the app and tenant id headers taken
 * from shared preferences, and sets the body produced by createBody. The body is a flat JSON
 * object of a timestamp, the networkable's id, every entry of a Map of attributes, and the event
 * key. createNetworkRequest returns null, so building depends on create being called with explicit
 * arguments.
 */
package com.melrerel.internal.inapp.api;

import android.content.Context;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl.RequestBuilder;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public  class InAppInboxNetworkRequestFactory<T extends Networkable> implements NetworkRequestFactory <T>  {

	// maps an event URI to its endpoint path
	private static final Map<String, String> URI_INBOX_SUFFIX = createUriSuffix();
	private final Logger devLog = LoggerFactory.getDevLogger();
	protected final String baseUrl;
	private final String sdkKey;
	private final String deviceId;

	private static final String CONTENT_TYPE = "Content-Type";

	private static final String APP_ID = "app_id";
	private static final String TENANT_ID = "tenant_id";

	private static final String UUID_KEY = "id";
	private static final String TIME_KEY="timestamp";
	private static final String EVENT_KEY="event_key";



	public InAppInboxNetworkRequestFactory (String  baseUrl, String sdkKey, String deviceId) {
		this.baseUrl = baseUrl;
		this.sdkKey = sdkKey;
		this.deviceId = deviceId;
	}

	private static final Map<String, String> createUriSuffix() {
		Map<String, String> map = new HashMap<String, String>();
		// "inapp" is the only key with a path here, so other event URIs have no inbox endpoint.
		map.put("inapp", "/api/v5/device/inapp/inbox");
		return Collections.unmodifiableMap(map);
	}

	@Override
	public NetworkRequest createNetworkRequest(T t) {
		return null;
	}



	public NetworkRequest create(String eventURI,String eventKey, Object attributes, T networkable, Context context) {

		RequestBuilder builder = new RequestBuilder(
				getMelrerelUri(baseUrl, eventURI));

		builder.addHeader(CONTENT_TYPE, "application/json");

		// Each read falls back to "", so the app_id and tenant_id headers are set even when
		// nothing is stored.
		String appId = SharedPreferenceUtil.getInstance(context).getAppId("");
		String tenant = SharedPreferenceUtil.getInstance(context).getTenantId("");
		builder.addHeader(APP_ID, appId);
		builder.addHeader(TENANT_ID, tenant);
		builder.setMethod(RequestMethod.POST);
		// networkable must be non-null because its getId() becomes the body's id field.
		builder.setBody(createBody(eventURI, attributes, networkable.getId(),eventKey));

		return builder.build();
	}


	private String getMelrerelUri(String baseUrl, String eventURI) {
		String uri = URI_INBOX_SUFFIX.get(eventURI);
		return baseUrl + uri;
	}

	public String createBody(String eventURI,Object parameters,  String uuid,String eventKey) {

		String requestJson = null;

		try {
			// A JSONException is logged and leaves the body null rather than propagating.
			requestJson = getRequestJson(eventURI,parameters, uuid ,eventKey);
		} catch (JSONException e) {
			devLog.e(e);
		}

		return requestJson;
	}



	protected String getRequestJson(String eventURI,Object parameters, String uuid, String eventKey) throws JSONException   {
		JSONObject jsonObject = new JSONObject();
		// Order matters: attribute entries can overwrite timestamp or id, but event_key is written
		// last and always wins. Example: attributes {box=main}, uuid "x7" and eventKey "read"
		// yield timestamp, id "x7", box "main" and event_key "read".
		jsonObject.put(TIME_KEY, getCurrentTime());
		jsonObject.put(UUID_KEY, uuid);
		if (parameters != null) {
			// Non-Map attributes contribute nothing; keys are cast to String, so any other key
			// type throws ClassCastException past createBody.
			if (parameters instanceof Map) { 
				Map<Object, Object> hashMap = (Map<Object, Object>) parameters;
				for(Object key: hashMap.keySet()) {
					jsonObject.put((String) key, hashMap.get(key));
				}
			}
		}

		jsonObject.put(EVENT_KEY, eventKey);

		return jsonObject.toString();
	}

	private String getCurrentTime() {
		// Current epoch milliseconds as a decimal string.
		return String.valueOf(Calendar.getInstance().getTimeInMillis());
	}

	
}
