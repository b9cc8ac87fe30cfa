/*
 * Keeps the identity used on outgoing calls: auth token, user id, authorisation flag and last
 * known user location. It turns these into query parameters, full API URLs and OkHttp request
 * builders. The constructor stores the providers in static fields, so the static helpers (getUrl,
 * getUdid, getBaseParams) work only after an instance exists. Location reaches the shared static
 * reference from the constructor's tracker subscription and from setLocation, and the latest write
 * wins. Requests go out through OkHttp, wrapped for Firebase performance tracing, or, for older
 * YRequest objects, through a Volley queue built on the first send.
 */
package com.selmetec.youla.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.AppIdProvider;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.network.providers.UserAgentProvider;
import com.selmetec.youla.utils.ktx.UserKt;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import dagger.Lazy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Deprecated
public final class YRequestManager {
	/**
	 * Static so the static URL helpers can read them; each constructor call replaces all five.
	 */
	private static AdvertisingIdProvider ADVERTISING_ID_PROVIDER;
	private static AppIdProvider APP_ID_PROVIDER;
	private static AuthTokenProvider AUTH_TOKEN_PROVIDER;
	private static DeviceIdProvider DEVICE_ID_PROVIDER;
	private static UserAgentProvider USER_AGENT_PROVIDER;


	private final Lazy<OkHttpClient> okHttpClientLazy;
	private final YAccountManager yAccountManager;

	private Gson gson;

	/** Queue and context of the older YRequest callers (execute); the queue is made on the first request. */
	private RequestQueue requestQueue;
	private Context context;

	/**
	 * Starts at the default location, so base parameters always have a latitude and longitude even
	 * before any fix arrives. It is shared by every instance.
	 */
	private static AtomicReference<ExtendedLocation> userLocation = new AtomicReference<>(ExtendedLocation.getDEFAULT_INSTANCE());
	/**
	 * Seeded from the account manager in the constructor, replaced by setToken and set to "anon"
	 * by disAuthorise.
	 */
	private AtomicReference<String> uid = new AtomicReference<>();
	/**
	 * The older YLocationManager hands its cached location here; a null location keeps the last one.
	 */
	public static void setLocation(com.selmetec.youla.models.FeatureLocation location) {
		if (location != null) {
			ExtendedLocation extendedLocation = new ExtendedLocation();
			extendedLocation.lat = location.getLat();
			extendedLocation.lng = location.getLng();
			userLocation.set(extendedLocation);
		}
	}

	private AtomicBoolean isAuthorised = new AtomicBoolean();

	@SuppressLint("CheckResult")
	public YRequestManager(Lazy<OkHttpClient> okHttpClient,
							YAccountManager yAccountManager,
						   RxLocationManager rxLocationManager,
						   Gson gson,
						   AdvertisingIdProvider advertisingIdProvider,
						   AppIdProvider appIdProvider,
						   AuthTokenProvider authTokenProvider,
						   DeviceIdProvider deviceIdProvider,
						   UserAgentProvider userAgentProvider) {
		this.gson = gson;
		ADVERTISING_ID_PROVIDER = advertisingIdProvider;
		APP_ID_PROVIDER = appIdProvider;
		AUTH_TOKEN_PROVIDER = authTokenProvider;
		DEVICE_ID_PROVIDER = deviceIdProvider;
		USER_AGENT_PROVIDER = userAgentProvider;
		this.yAccountManager = yAccountManager;

		// Each location the tracker emits replaces the shared location that addBaseParams reads.
		rxLocationManager.locationTracker()
						.subscribe(extendedLocation -> userLocation.set(extendedLocation));

		// Copies the stored account state once, so the token, id and flag match the saved user
		// from the first request on.
		uid.set(yAccountManager.getUserId());
		authTokenProvider.setAuthToken(yAccountManager.getAuthToken());
		isAuthorised.set(yAccountManager.isAuthorised());

		this.okHttpClientLazy = okHttpClient;
	}


	public void setAdId(String adId) {
		ADVERTISING_ID_PROVIDER.setAdvertisingId(adId);
	}

	@Deprecated
	public boolean isAuthorized() {
		return isAuthorised.get();
	}

	/**
	 * Changes only the token and id; the authorised flag is set apart, by setAuthorised.
	 */
	public void setToken(LocalUser newLocalUser) {
		AUTH_TOKEN_PROVIDER.setAuthToken(newLocalUser.token);
		uid.set(newLocalUser.id);
	}

	public void setAuthorised(LocalUser newLocalUser) {
		isAuthorised.set(true);
		yAccountManager.setUser(newLocalUser);
	}

	public static String getUdid() {
		return DEVICE_ID_PROVIDER.getDeviceId();
	}

	public String getUserId() {
		return uid.get();
	}

	public String getUserIdWithAnon() {
		return UserKt.ensureId(uid.get());
	}

	public String getAuthToken() {
		return AUTH_TOKEN_PROVIDER.getAuthToken();
	}

	/**
	 * With the token null, getRequestBuilder leaves out the X-Auth-Token header.
	 */
	public void disAuthorise() {
		AUTH_TOKEN_PROVIDER.setAuthToken(null);
		isAuthorised.set(false);
		uid.set("anon");
		yAccountManager.disAuthorise();
	}

	private static HashMap<String, String> addBaseParams(YParams yParams) {
		// A LinkedHashMap keeps insertion order, so the five base keys come first in the query.
		// Caller params with the same name overwrite a base value in place. Example: params
		// {"page":"2"} give adv_id, app_id, uid, usr_latitude, usr_longitude, page.
		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		map.put("adv_id", ADVERTISING_ID_PROVIDER.getAdvertisingId());
		map.put("app_id", APP_ID_PROVIDER.getAppId());
		// The "uid" query key carries the device id, not the user id held in the uid field.
		map.put("uid", DEVICE_ID_PROVIDER.getDeviceId());
		map.put("usr_latitude", String.valueOf(userLocation.get().lat));
		map.put("usr_longitude", String.valueOf(userLocation.get().lng));
		if(yParams != null) {
			map.putAll(yParams.params);
		}
		return map;
	}

	public static String getUrl(Uri uri, YParams yParams) {
		return getUrl(uri.toString(), yParams);
	}

	public static String getUrl(String url, YParams yParams) {
		HashMap<String, String> params = addBaseParams(yParams);
		// The base address can be replaced through the "apiserver.url" system property. Example:
		// url "/items" becomes base + "/api/v1/items?adv_id=…".
		return System.getProperty("apiserver.url", "https://api.app.example") + "/api/v1/" + check(url) + parameters(params);
	}

	public static String getUrlByFullUri(Uri uri, YParams yParams) {
		HashMap<String, String> params = addBaseParams(yParams);
		return check(uri.toString()) + parameters(params);
	}

	/**
	 * Keys and values are appended as they are, with no URL encoding; a null value becomes the
	 * text "null", and an empty map gives "".
	 */
	private static String parameters(HashMap<String, String> ps) {
		Iterator<String> iterator = ps.keySet().iterator();
		StringBuilder builder = new StringBuilder();
		boolean needAsk = true;
		while (iterator.hasNext()) {
			builder.append(needAsk ? "?" : "&");
			needAsk = false;
			String next = iterator.next();
			builder.append(next);
			builder.append("=");
			builder.append(ps.get(next));
		}
		return builder.toString();
	}

	public static String check(String url) {
		// Recursion strips every leading slash, so "//a/b" becomes "a/b".
		return url.startsWith("/") ? check(url.substring(1)) : url;
	}

	public Request.Builder getRequestBuilder() {
		Request.Builder builder = new Request.Builder();
		builder.header("User-Agent", USER_AGENT_PROVIDER.getUserAgent());
		builder.header("X-App-Id", APP_ID_PROVIDER.getAppId());

		String authToken = AUTH_TOKEN_PROVIDER.getAuthToken();
		// Anonymous callers get only the User-Agent and X-App-Id headers.
		if (authToken != null){
			builder.header("X-Auth-Token", authToken);
		}

		return builder;
	}

	/**
	 * The older YRequest (a Volley request): sent as execute sends it.
	 */
	public <T> void executeRequest(YRequest<T> request) {
		execute(request);
	}

	public Response executeRequest(Request request) throws IOException {
		// Runs the call on the calling thread and returns once the response has arrived; network
		// failure surfaces as IOException.
		return FirebasePerfOkHttpClient.execute(okHttpClientLazy.get().newCall(request));
	}

	public Gson getGson() {
		return gson;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClientLazy.get();
	}

	public static HashMap<String, String> getBaseParams() {
		// Builds a new map on each call with only the base keys.
		return addBaseParams(null);
	}

	/**
	 * The application context the older requests parse their answers with (YRequest.parseResponse);
	 * the application hands it over once, after making this manager.
	 */
	/**
	 * The ad targeting parameters of this device (a fresh, changeable map), or null before
	 * setContext.
	 */
	public Map<String, String> getTargetParams() {
		// Returns a copy, so callers may change it freely.
		return context == null ? null : new HashMap<>(com.my.target.common.MyTargetUtils.collectInfo(context));
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Sends an older YRequest: it takes the current auth token, the gson, the context and the user
	 * agent (package-private setters of YRequest) and goes on the one Volley queue.
	 */
	public synchronized <T> void execute(YRequest<T> request) {
		// The synchronized method makes sure only one queue is built and started; NoCache means
		// responses are never cached.
		if (requestQueue == null) {
			requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
			requestQueue.start();
		}
		// The token is read at send time, so a later login or logout does not change requests
		// already queued.
		request.init(getAuthToken(), gson);
		// Stays null until setContext has been called.
		request.setContext(context);
		request.setUserAgentProvider(USER_AGENT_PROVIDER);
		requestQueue.add(request);
	}

}
