/*
 * Builds the tracking POST request for in-app statistics. create stores the context, resolves the
 * tracking endpoint, adds JSON and app/tenant id headers, and sets a body serialized by Gson from
 * the InAppStatistics. Before serializing, getRequestJson fills in the id, timestamp, user id,
 * hashed device id, alias and the push_enabled value taken from parameters. getRequestJson reads
 * preferences through the context saved by create, so create must run before createBody is called
 * on its own.
 */
package com.melrerel.internal.inapp.api;

import android.content.Context;
import android.text.TextUtils;

import com.melrerel.Melrerel;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl.RequestBuilder;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public  class StatisticsNetworkRequestFactory<T extends Networkable> implements NetworkRequestFactory <T>  {

	// maps an event URI to its endpoint path
	private static final Map<String, String> URI_TRACKING_SUFFIX = createUriSuffix();
	private final Logger devLog = LoggerFactory.getDevLogger();
	protected final String baseUrl;
	private final String sdkKey;
	private final String deviceId;
	/**
	 * Set by each create call and read later by getRequestJson; it is shared by all calls on the
	 * same instance.
	 */
	private Context ctx;

	private static final String CONTENT_TYPE = "Content-Type";

	private static final String APP_ID = "app_id";
	private static final String TENANT_ID = "tenant_id";

	private static final String UUID_KEY = "id";
	private static final String TIME_KEY = "timestamp";



	public StatisticsNetworkRequestFactory (String  baseUrl, String sdkKey, String deviceId) {
		this.baseUrl = baseUrl;
		this.sdkKey = sdkKey;
		this.deviceId = deviceId;
	}

	private static final Map<String, String> createUriSuffix() {
		Map<String, String> map = new HashMap<String, String>();
		// Only "inapp" maps to the tracking path.
		map.put("inapp", "/api/v5/device/inapp/tracking");
		return Collections.unmodifiableMap(map);
	}

	@Override
	public NetworkRequest createNetworkRequest(T t) {
		return null;
	}



	/**
	 * eventURI selects the path and parameters supplies push_enabled; inAppStats is the object
	 * that is changed and serialized as the body.
	 */
	public NetworkRequest create(String eventURI, Object parameters , InAppStatistics inAppStats, T networkable, Context context) {

		this.ctx  = context;
		RequestBuilder builder = new RequestBuilder(
				getMelrerelUri(baseUrl, eventURI));

		builder.addHeader(CONTENT_TYPE, "application/json");

		String appId = SharedPreferenceUtil.getInstance(context).getAppId("");
		String tenant = SharedPreferenceUtil.getInstance(context).getTenantId("");
		builder.addHeader(APP_ID, appId);
		builder.addHeader(TENANT_ID, tenant);
		builder.setMethod(RequestMethod.POST);
		builder.setBody(createBody(inAppStats, parameters, networkable.getId()));
		return builder.build();
	}


	private String getMelrerelUri(String baseUrl, String eventURI) {
		String uri = URI_TRACKING_SUFFIX.get(eventURI);
		return baseUrl + uri;
	}

	public String createBody(InAppStatistics inAppStatistics, Object parameters,  String uuid) {

		String requestJson = null;

		try {
			requestJson = getRequestJson(parameters,inAppStatistics, uuid);
		} catch (JSONException e) {
			devLog.e(e);
		}

		return requestJson;
	}



	protected String getRequestJson(Object parameters, InAppStatistics inAppStatistics, String uuid) throws JSONException   {

		// pushEnabled stays null when parameters is null, not a Map, or lacks push_enabled;
		// because the value is set inside the loop, an empty map also leaves it null.
		String pushEnabled = null;
		if (parameters != null) {
			if (parameters instanceof Map) { 
				Map<String, String> hashMap = (Map<String, String>) parameters;
				for(Object key: hashMap.keySet()) {
					if(hashMap.containsKey("push_enabled"))
						pushEnabled = hashMap.get("push_enabled");

				}
			}
		}

		Map<String, String> map = SharedPreferenceUtil.getInstance(ctx).getAll();


		String userIdString = SharedPreferenceUtil.getInstance(ctx).getUserId();
		String udid = null;
		// A missing or empty UDIDHashed gives a null device id.
		if (map.containsKey("UDIDHashed") && !"".equals(map.get("UDIDHashed"))) {
			udid =map.get("UDIDHashed"); 
		}

		String alias = null;
		// alias stays null unless a non-empty alias is stored; only then can a non-empty alias
		// from the Melrerel instance replace the stored one.
		if(map.containsKey("alias")) {
			if(!map.get("alias").equalsIgnoreCase(""))
			{
				alias = map.get("alias");
				if(Melrerel.instance()!=null && Melrerel.instance().getAlias()!=null && !Melrerel.instance().getAlias().isEmpty())
					alias = Melrerel.instance().getAlias();
			}
		}

		if(inAppStatistics != null){

			// These setters overwrite values the caller set on inAppStats, so the object passed in
			// is changed as a side effect.
			inAppStatistics.setId(uuid);
			inAppStatistics.setTimestamp(getCurrentTime());
			// An empty user id leaves userId as it was; a non-numeric one makes Long.parseLong
			// throw NumberFormatException, which createBody does not catch.
			if(!TextUtils.isEmpty(userIdString)){
				inAppStatistics.setUserId(Long.parseLong(userIdString));
			}
			
			inAppStatistics.setDeviceId(udid);
			inAppStatistics.setAlias(alias);
			inAppStatistics.setPushEnabled(pushEnabled);
			// Gson leaves out null fields by default, so a null alias, device id or push flag is
			// absent from the body.
			Gson gson = new Gson();
			return gson.toJson(inAppStatistics);
		}
		
		

		
		// A null InAppStatistics yields a null body.
		return null;

	}

	private long getCurrentTime() {
		// The timestamp here is a long in epoch milliseconds, not the string form the other
		// request factories write.
		return Calendar.getInstance().getTimeInMillis();
	}

}
