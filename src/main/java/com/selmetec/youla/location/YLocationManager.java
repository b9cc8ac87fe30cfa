/*
 * Tracks the device location through the Google Play services fused provider and hands a usable
 * location to registered listeners. A request goes through the API client: connect, ask for a
 * single update, then reverse-geocode any fix; delayed handler messages act as 3-second timeouts
 * for connecting and for receiving a fix. Cached, custom and user locations live in fields and are
 * mirrored in separate SharedPreferences files. When a fix arrives, or a step fails or times out,
 * notifyListeners gives each listener the fresh fix or, by its location type, a stored fallback,
 * and reports failure when none is usable.
 */
package com.selmetec.youla.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.GeoCoder;
import com.selmetec.youla.utils.GeoUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class YLocationManager implements GeoCoder.OnGetLocationListener,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
	/**
	 * Order matters here: getSystemLastLocation tries the network provider before GPS and stops at
	 * the first one with a last known location.
	 */
	private final static   String[]           PROVIDERS        = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
	public static final    FeatureLocation    DEFAULT_LOCATION = FeatureLocation.getDefaultLocation();

	// типы источников местоположения
	private static final int TYPE_CACHED = 0;
	/**
	 * These codes pick the preferences file and default value, and are matched against each
	 * listener's getLocationType in notifyListeners.
	 */
	private static final int TYPE_CUSTOM = 1;
	private static final int TYPE_USER = 2;

	/**
	 * currentLocation is reset to null at each update request and set only by an accepted fix, so
	 * the receive timeout can tell whether a fix came in.
	 */
	private volatile       FeatureLocation    cachedLocation;
	private volatile       FeatureLocation    customLocation;
	private volatile       FeatureLocation    currentLocation;
	private volatile       FeatureLocation    userLocation;

	private                Context    		  context;
	/**
	 * Created lazily by getHandler.
	 */
	private                Handler    		  handler;

	private                List<YLocationListener> listeners;

	private                LocationRequest    locationRequest;

	/**
	 * Set by refreshLocation; makes onConnected request an update even without a custom or
	 * non-default cached location, and is cleared once used.
	 */
	private boolean pendingRefresh;
	/**
	 * Recent diagnostic messages, written to Crashlytics by buildErrorLog only on the first failed
	 * notification (guarded by errorLogged).
	 */
	private List<String> logs;
	private boolean errorLogged = false;

	private GoogleApiClient apiClient;

	/**
	 * Connecting starts before the stored locations are loaded; setCachedLocation also writes the
	 * loaded value back and passes it to YRequestManager.
	 */
	public YLocationManager(Context context) {
		this.context   = context;
		this.listeners = new ArrayList<YLocationListener>();
		this.logs      = new ArrayList<>();
		this.apiClient  = new GoogleApiClient.Builder(context)
			.addApi(LocationServices.API)
			.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
			.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
			.build();
		addLog("init connect");
		reconnect();

		setCachedLocation(loadCachedLocation());
		setCustomLocation(loadCustomLocation());
	}

	private void addLog(String log) {
		int listSize = logs.size();
		if (listSize >= 50) {
			// With 50 entries this keeps indices 39 to 48 (ten entries), then the new message is
			// appended, leaving eleven.
			List<String> subList = new ArrayList<>(logs.subList(listSize - 11, --listSize));
			logs.clear();
			logs.addAll(subList);
		}
		logs.add(log);
	}

	@Override
	public void onConnected(Bundle bundle) {
		cancelConnectionCheck();
		addLog("client connected");
		// && binds tighter than ||, so this reads pendingRefresh or custom set or (cached set and
		// not default).
		if (pendingRefresh || getCustomLocation() != null || getCachedLocation() != null && !getCachedLocation().isDefault()) {
			pendingRefresh = false;
			addLog("request location on connect");
			requestLocationUpdates();
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
		cancelConnectionCheck();
		// Gives the client one second; MSG_RECONNECT_ON_SUSPEND then reports an error if it is
		// still disconnected.
		getHandler().sendMessageDelayed(obtainMessage(MSG_RECONNECT_ON_SUSPEND), 1000);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		addLog("onConnectionFailed");
		cancelConnectionCheck();
		handleLocationError();
	}

	@Override
	public void onLocationChanged(Location location) {
		// A fix is accepted only when both latitude and longitude differ from the default's;
		// otherwise currentLocation stays null and listeners receive fallbacks.
		if (location != null && location.getLatitude() != DEFAULT_LOCATION.getLat()
				&& location.getLongitude() != DEFAULT_LOCATION.getLng()) {
			currentLocation = new FeatureLocation(location, true);
			setCachedLocation(currentLocation);
			// The description lookup reports back through onLocationDetermined or
			// onLocationFailed, since this class is the GeoCoder listener.
			GeoCoder.getLocation(context, currentLocation, this);
		}
		// Runs for rejected fixes too, which also cancels the pending receive timeout.
		notifyListeners();
	}

	/**
	 * Promotes a non-default cached location to custom when no custom one exists; returns true
	 * only when there is neither a custom nor a usable cached location.
	 */
	public boolean tryRestoreLocation() {
		boolean usedSystemLocation = false;
		if (getCustomLocation() == null) {
			if (getCachedLocation() != null && !getCachedLocation().isDefault()) {
				setCustomLocation(getCachedLocation());
			} else {
				usedSystemLocation = true;
			}
		}

		return usedSystemLocation;
	}

	public FeatureLocation getCachedLocation() {
		return cachedLocation;
	}

	private FeatureLocation loadCachedLocation() {
		return loadLocation(TYPE_CACHED);
	}

	public void setCachedLocation(FeatureLocation location) {
		this.cachedLocation = location;
		if (cachedLocation != null) {
			// Flags the passed instance itself, so the caller's object is changed as well.
			location.isMyLocation = true;
		}
		// Runs for null as well; saveLocation then stores the default location.
		YRequestManager.setLocation(location);
		saveLocation(TYPE_CACHED, location);
	}

	public FeatureLocation getCustomLocation() {
		return customLocation;
	}

	/**
	 * Fills missing descriptions by reverse geocoding the custom coordinates and sets them on the
	 * custom instance; the result is not written to preferences.
	 */
	public FeatureLocation getCustomLocationFilled() {
		if (customLocation != null &&
				(TextUtils.isEmpty(customLocation.getDescription())
				|| TextUtils.isEmpty(customLocation.getShortDescription()))) {
			FeatureLocation feature = GeoCoder.getGeoCodingLocation(context, customLocation.getLat(), customLocation.getLng());
			if (feature != null) {
				customLocation.setDescription(feature.getDescription());
				customLocation.setShortDescription(feature.getShortDescription());
			}
		}

		return customLocation;
	}

	private FeatureLocation loadCustomLocation() {
		return loadLocation(TYPE_CUSTOM);
	}

	public void setCustomLocation(FeatureLocation location) {
		this.customLocation = location;

		if (customLocation != null) {
			location.isMyLocation = true;
		}

		saveLocation(TYPE_CUSTOM, location);
	}

	public FeatureLocation getUserLocation() {
		return userLocation;
	}

	/**
	 * Only a non-null location is normalized and saved; null just clears the field and leaves
	 * preferences as they are, unlike clearUserLocation.
	 */
	public void setUserLocation(FeatureLocation location) {
		if (location != null) {
			location.setIsMyLocation(true);
			location.normalizeDescriptions();
			saveLocation(TYPE_USER, location);
		}
		this.userLocation = location;
	}

	public void clearUserLocation() {
		this.userLocation = null;
		clearLocation(TYPE_USER);
	}

	/**
	 * Cached and user types start from DEFAULT_LOCATION, so they always rebuild from preferences,
	 * getting default coordinates when nothing is stored; custom starts from null.
	 */
	private FeatureLocation loadLocation(int type) {
		String preferencesName = getPreferencesName(type);
		FeatureLocation location = getDefaultLocation(type);
		SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		if (pref != null) {
			// Values are stored as floats, so coordinates lose double precision on each save and
			// load.
			float lat = pref.getFloat("mylocationlatkey", (float) DEFAULT_LOCATION.lat);
			float lng = pref.getFloat("mylocationlngkey", (float) DEFAULT_LOCATION.lng);
			String description = pref.getString("locationdescriptionkey", "");
			String shortDescription = pref.getString("locationshortdescriptionkey", "");
			boolean isMy = pref.getBoolean("locationismykey", true);
			// Example: for custom with stored lat equal to the default's float, location stays
			// null even if lng differs, since both must differ.
			if (location != null || lat != (float) DEFAULT_LOCATION.lat && lng != (float) DEFAULT_LOCATION.lng) {
				location = new FeatureLocation(lat, lng);
				location.description = description;
				location.shortDescription = shortDescription;
				location.isMyLocation = isMy;
			}
		}
		return location;
	}

	private void saveLocation(int type, FeatureLocation location) {
		String preferencesName = getPreferencesName(type);
		SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		if (pref != null) {
			// For custom the type default is null, so a null or default custom location writes
			// nothing and the earlier stored values remain.
			if (location == null || location.isDefault()) {
				location = getDefaultLocation(type);
			}
			if (location != null) {
				SharedPreferences.Editor   editor   = pref.edit();
				editor.putFloat("mylocationlatkey", (float) location.lat);
				editor.putFloat("mylocationlngkey", (float) location.lng);
				editor.putString("locationdescriptionkey", location.description);
				editor.putString("locationshortdescriptionkey", location.shortDescription);
				editor.putBoolean("locationismykey", location.isMyLocation);
				editor.apply();
			}
		}
	}

	private void clearLocation(int type) {
		String preferencesName = getPreferencesName(type);
		// Removing every key makes the next loadLocation return the default coordinates for this
		// type.
		SharedPreferences.Editor editor = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.apply();
	}

	private String getPreferencesName(int type) {
		String result;
		switch (type) {
			case TYPE_CACHED:
				result = "mylocationkey";
				break;
			case TYPE_CUSTOM:
				result = "customlocationkey";
				break;
			case TYPE_USER:
				result = "user_location_key";
				break;
			default:
				result = "mylocationkey";
				break;
		}

		return result;
	}

	/**
	 * Custom has no default, so null means no custom location has been chosen.
	 */
	private FeatureLocation getDefaultLocation(int type) {
		FeatureLocation result;
		switch (type) {
			case TYPE_CACHED:
				result = DEFAULT_LOCATION;
				break;
			case TYPE_USER:
				result = DEFAULT_LOCATION;
				break;
			case TYPE_CUSTOM:
				result = null;
				break;
			default:
				result = DEFAULT_LOCATION;
				break;
		}
		return result;
	}

	/**
	 * tryChange is kept in pendingRefresh so a reconnect still requests an update once onConnected
	 * runs.
	 */
	public void refreshLocation(boolean tryChange) {
		pendingRefresh = tryChange;
		addLog("refreshLocation: ");
		if (apiClient.isConnected()) {
			requestLocationUpdates();
		} else {
			reconnect();
		}
	}

	public void refresh() {
		refreshLocation(false);
	}

	public void reconnect() {
		// The 3-second connection timeout is posted before connect; onConnected,
		// onConnectionSuspended and onConnectionFailed cancel it.
		getHandler().sendMessageDelayed(obtainMessage(MSG_CHECK_CLIENT_IS_CONNECTED), 3000);
		apiClient.connect();
	}

	public void stopUpdates() {
		cancelAllChecks();
		if (apiClient.isConnected()) {
			// Updates are removed before disconnecting, while the client is still connected.
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
			apiClient.disconnect();
		}
	}

	// LISTENERS
	public void removeListener(YLocationListener listener) {
		listeners.remove(listener);
		// Dropping the last listener also discards the request and stops updates.
		if (listeners.isEmpty()) {
			locationRequest = null;
			stopUpdates();
		}
	}

	public void addListener(YLocationListener listener) {
		listeners.add(listener);
	}

	private void handleLocationError() {
		addLog("onGetLocationError");
		notifyListeners();
	}

	private void requestLocationUpdates() {
		currentLocation = null;
		// Both permissions and an enabled location mode are needed; otherwise updates stop and
		// listeners get fallbacks straight away.
		if (hasLocationPermissions() && GeoUtils.isLocationModeEnabled(context)) {
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, createLocationRequest(), this);
			// If no accepted fix arrives within 3 seconds, the handler falls back to the system
			// last known location.
			getHandler().sendMessageDelayed(obtainMessage(MSG_CHECK_RECEIVE_LOCATION), 3000);
		} else {
			stopUpdates();
			notifyListeners();
		}
	}

	/**
	 * Asks for one update with a 3000 ms interval; the request is also kept in the locationRequest
	 * field.
	 */
	private LocationRequest createLocationRequest() {
		locationRequest = new LocationRequest();
		locationRequest.setNumUpdates(1)
				.setInterval(3000L)
				.setPriority(102);
		return locationRequest;
	}

	private Location getSystemLastLocation() {
		Location location = null;
		try {
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// берём последнее известное местоположение первого включённого провайдера, который его вернёт
			if (hasLocationPermissions() && locationManager != null) {
				for (String provider : PROVIDERS) {
					if (locationManager.isProviderEnabled(provider)) {
						location = locationManager.getLastKnownLocation(provider);
						if (location != null) {
							// A found location is also sent for reverse geocoding, whose answer
							// arrives through onLocationDetermined.
							GeoCoder.getLocation(context, new FeatureLocation(location), this);
							return location;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged with the current state; the method then returns whatever
			// location was assigned before it.
			Crashlytics.log(getDebugInfo("getSystemLastLocation"));
			Crashlytics.logException(e);
		}

		return location;
	}

	private boolean hasLocationPermissions() {
		// Below Android M permissions are granted at install; from M on both fine and coarse must
		// be granted.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
						|| (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
						&& context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Cancels every pending timeout first, so one notification ends the current request cycle.
	 */
	private void notifyListeners() {
		cancelAllChecks();
		FeatureLocation getLocationClone = FeatureLocation.clone(currentLocation);
		if (listeners != null) {
			for (YLocationListener l : listeners) {
				addLog("notifyListeners: " + l.getClass().getSimpleName());
				// Without a valid fresh fix, each listener gets the fallback matching its type:
				// cached, user, or custom for any other value.
				if (getLocationClone == null || getLocationClone.isDefault()) {
					switch (l.getLocationType()) {
						case TYPE_CACHED:
							notifyListener(l, getCheckedCachedLocation());
							break;
						case TYPE_USER:
							notifyListener(l, getCheckedUserLocation());
							break;
						default:
							notifyListener(l, getCustomLocation());
							break;
					}
				} else {
					addLog("notifyListeners send successfully getting location");
					notifyListener(l, getLocationClone);
				}
			}
		}
	}

	/**
	 * Fallback order: cached location, then custom if cached is null or default.
	 */
	private FeatureLocation getCheckedCachedLocation() {
		FeatureLocation cachedLocation;
		addLog("getCheckedCachedLocation: get location error try use cached location");
		cachedLocation = getCachedLocation();
		if (cachedLocation == null || cachedLocation.isDefault()) {
			addLog("getCheckedCachedLocation: cached location is null or empty try use custom location");
			cachedLocation = getCustomLocation();
		}
		return cachedLocation;
	}

	/**
	 * Fallback order: in-memory user location, then preferences, then custom; a value reached
	 * through preferences is saved back via setUserLocation.
	 */
	private FeatureLocation getCheckedUserLocation() {
		FeatureLocation userLocation;
		boolean needSave = false;
		addLog("getCheckedUserLocation: get location error try use user location");
		userLocation = getUserLocation();
		if (userLocation == null) {
			addLog("getCheckedUserLocation: no loaded user location, try load from sp");
			userLocation = loadLocation(TYPE_USER);
			needSave = true;
		}
		if (userLocation == null || userLocation.isDefault()) {
			addLog("getCheckedUserLocation: load null or empty user location from sp");
			userLocation = getCustomLocation();
		}
		if (needSave) {
			addLog("getCheckedUserLocation: save and return custom location");
			setUserLocation(userLocation);
		}

		return userLocation;
	}

	private void notifyListener(YLocationListener l, FeatureLocation location) {
		try {
			// A null or default location throws, turning into onLocationFailed instead of
			// onLocationReceived.
			checkLocation(location);
			l.onLocationReceived(location);
		} catch (IllegalStateException ex) {
			if (!errorLogged) {
				Crashlytics.log(buildErrorLog());
				Crashlytics.logException(ex);
				errorLogged = true;
			}
			l.onLocationFailed();
		}
	}

	private String buildErrorLog() {
		StringBuilder log = new StringBuilder();
		for (String msg : logs) {
			log.append(msg).append("\n-----\n");
		}
		return log.toString();
	}

	private void checkLocation(FeatureLocation location) {
		if (location == null || location.isDefault()) {
			throw new IllegalStateException("YLocationManager return empty or null location");
		}
	}

	private static final int MSG_CHECK_CLIENT_IS_CONNECTED = 0;
	private static final int MSG_CHECK_RECEIVE_LOCATION = 1;
	private static final int MSG_RECONNECT_ON_SUSPEND = 2;

	private Handler getHandler() {
		if (handler == null) {
			// Without an explicit Looper the handler is bound to the thread that first calls this,
			// which is the constructing thread because the constructor calls reconnect.
			handler = new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					switch (msg.what) {
						case MSG_CHECK_CLIENT_IS_CONNECTED:
							// Connection timeout: still not connected after 3 seconds, so the
							// attempt is dropped and listeners get fallbacks.
							if (!apiClient.isConnected()) {
								apiClient.disconnect();
								addLog("handler check connection fail");
								handleLocationError();
							}
							break;
						case MSG_CHECK_RECEIVE_LOCATION:
							// Receive timeout: acts only when no fix was accepted, trying the
							// system last known location with the same both-coordinates rule as
							// onLocationChanged.
							if (currentLocation == null) {
								addLog("handler check location fail");
								Location location = getSystemLastLocation();
								if (location != null
									&& location.getLongitude() != DEFAULT_LOCATION.getLng()
									&& location.getLatitude() != DEFAULT_LOCATION.getLat()) {
									currentLocation = new FeatureLocation(location, true);
								}
								notifyListeners();
							}
							break;
						case MSG_RECONNECT_ON_SUSPEND:
							if (!apiClient.isConnected()) {
								addLog("handler check reconnect on suspend fail");
								apiClient.disconnect();
								handleLocationError();
							}
							break;
					}
					// Returning false lets the Handler's own handleMessage run too.
					return false;
				}
			});
		}

		return handler;
	}

	private void cancelConnectionCheck() {
		getHandler().removeMessages(MSG_CHECK_CLIENT_IS_CONNECTED);
	}

	private Message obtainMessage(int type) {
		return getHandler().obtainMessage(type);
	}

	private void cancelAllChecks() {
		// Clears all three timeout kinds so none fires after listeners were notified or updates
		// stopped.
		getHandler().removeMessages(MSG_CHECK_CLIENT_IS_CONNECTED);
		getHandler().removeMessages(MSG_CHECK_RECEIVE_LOCATION);
		getHandler().removeMessages(MSG_RECONNECT_ON_SUSPEND);
	}

	@Override
	public void onLocationDetermined(FeatureLocation oldLocation, FeatureLocation newLocation) {
		if (newLocation != null) {
			if (oldLocation.equalsCoords(getCachedLocation())) {
				setCachedLocation(newLocation);
			}
			for (YLocationListener listener : listeners) {
				listener.onLocationChanged(oldLocation, newLocation);
			}
		}
	}

	@Override
	public void onLocationFailed(FeatureLocation location) {
		for (YLocationListener listener : listeners) {
			listener.onLocationError();
		}
	}

	/**
	 * State snapshot for crash logs: permission and settings checks, each stored location's
	 * coordinates, listener class names and connection state.
	 */
	public String getDebugInfo(String label) {
		StringBuilder sb = new StringBuilder();
		sb.append("LM print >>> ").append(label).append("\n");
		sb.append("has permissions: ").append(hasLocationPermissions()).append("\n");
		sb.append("has settings: ").append(GeoUtils.isLocationModeEnabled(context)).append("\n");
		sb.append("user location: ").append(userLocation == null ? "empty" : userLocation.getCoordsString()).append("\n");
		sb.append("custom location: ").append(customLocation == null ? "empty" : customLocation.getCoordsString()).append("\n");
		sb.append("cashed location: ").append(cachedLocation == null ? "empty" : cachedLocation.getCoordsString()).append("\n");
		sb.append("current location: ").append(currentLocation == null ? "empty" : currentLocation.getCoordsString()).append("\n");
		sb.append("listeners: ");
		for (YLocationListener listener : listeners) {
			sb.append(listener.getClass().getSimpleName()).append("\n");
		}
		sb.append("client is connected: ").append(apiClient.isConnected());

		return sb.toString();
	}
}
