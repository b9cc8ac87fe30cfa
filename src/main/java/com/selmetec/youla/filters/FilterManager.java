/*
 * Holds the listing filters (search text, sort mode, location, radius, price range, publish age,
 * category and subcategory) and shares them through SharedPreferences as a JSON string, kept in
 * one slot for search mode and one for plain browsing. Instances attached to callbacks listen for
 * changes to those slots, reload, refresh the location and report through onFiltersChanged; static
 * helpers build short-lived instances with no callbacks to reset, clear or apply deep-link
 * filters. Location comes from a fused-location request raced against a five-second timer that
 * falls back to the last known fix. The current state is turned into request parameters by
 * buildRequestParams and into removable chips by getBalloons.
 */
package com.selmetec.youla.filters;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.models.Baloon;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.category.FilterCategory;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.GeoUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own preference listener, API client callback and location listener, so the same
 * object must be registered and unregistered with each of them.
 */
public class FilterManager implements SharedPreferences.OnSharedPreferenceChangeListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Default search radius in kilometres; buildRequestParams multiplies it by 1000 to send
     * metres.
     */
    private static final int defaultRadius = 50;

    /**
     * Names used for the sort mode in deep links; sortModeFromName maps them to the integer
     * constants below.
     */
    private static final String sortModeDefaultName = "default";
    private static final String sortModeDistanceName = "distance";
    private static final String sortModeDateName = "date_published";
    private static final String sortModePriceName = "price";

    /**
     * Sort modes, also used as indexes into the array returned by getSortLabels.
     */
    public static final int SORT_MODE_DEFAULT = 0;
    public static final int SORT_MODE_DISTANCE = 1;
    public static final int SORT_MODE_PRICE = 2;
    public static final int SORT_MODE_DATE_PUBLISHED = 3;

    /**
     * Keys inside the JSON object stored under FILTERS_SETTINGS or SEARCH_SETTINGS.
     */
    private static final String KEY_LOCATION_DESCRIPTION = "locationDescription";
    private static final String KEY_LOCATION_SHORT_DESCRIPTION = "locationShortDescription";
    private static final String KEY_LOCATION_LATITUDE = "locationLatitude";
    private static final String KEY_LOCATION_LONGITUDE = "locationLongitude";
    private static final String KEY_LOCATION_IS_MY_LOCATION = "location_isMyLocation";
    private static final String KEY_RADIUS = "radius";
    private static final String KEY_DATE_PUBLISHED_FROM = "date_published_from";
    private static final String KEY_BOTTOM_PRICE = "bottomPrice";
    private static final String KEY_TOP_PRICE = "topPrice";
    private static final String KEY_CATEGORY = "categoryModel";
    private static final String KEY_SUBCATEGORY = "subcategoryModel";
    private static final String KEY_USER_CHANGED = "user\u0421hanged";
    private static final String KEY_LOAD_FROM_BRANCH = "isLoadFromBranch";
    private static final String KEY_NEED_CLEAR = "is_needClear";

    private static final String KEY_HAS_LOCATION = "hasLocation";
    private static final String KEY_SORT_MODE = "sortMode";

    /**
     * Top-level preference keys: the saved search text and the two JSON filter slots, one used
     * while a search is active and one otherwise.
     */
    private static final String SEARCH_QUERY_KEY = "search_query_key";
    private static final String SEARCH_SETTINGS = "search_settings";
    private static final String FILTERS_SETTINGS = "fsettings";

    /**
     * Set when onLocationChanged has already delivered a fix, so the timer tick that follows does
     * nothing except reset this flag.
     */
    boolean skipTimerTick = false;

    private boolean loading;


    /**
     * Fallback that fires five seconds after requestLocation. Timer runs it on a background
     * thread, so the work is posted to the main-looper handler and all manager state is changed on
     * the main thread.
     */
    static class DispatchTimerTask extends TimerTask {
        final FilterManager manager;

        DispatchTimerTask(FilterManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stops updates first, so a fix arriving after the timeout cannot run
                    // onLocationChanged a second time.
                    if (!manager.skipTimerTick) {
                        manager.stopLocationUpdates();

                        Location location = null;

                        if (manager.apiClient.isConnected()) {
                            location = LocationServices.FusedLocationApi.getLastLocation(manager.apiClient);
                            // The fused provider may have no cached fix; GeoUtils is asked for its
                            // own last known location instead.
                            if (location == null) {
                                //пытаемся получить последнее известное местоположение
                                //если получили не null, сохраняем его, имитируем ответ как будто только что его получили
                                location = GeoUtils.findLastKnownLocation(manager.context);
                            }

                        }
                        if (location != null) {
                            // Switches to the default (distance-based) sort only when the sort was
                            // not picked by the user and not set by a deep link.
                            if (!manager.userChanged && !manager.loadFromBranch) {
                                manager.sortMode = SORT_MODE_DEFAULT;
                            }
                            FeatureLocation featureLocation = new FeatureLocation();
                            featureLocation.isMyLocation = true;
                            featureLocation.lat = location.getLatitude();
                            featureLocation.lng = location.getLongitude();
                            manager.location = featureLocation;

                            // The listener is removed during the save so this object's own write
                            // does not come back as a change event that reloads settings and
                            // requests location again.
                            manager.preferences.unregisterOnSharedPreferenceChangeListener(manager);
                            manager.saveSettings();

                            if (manager.callbacks != null)
                                manager.callbacks.onFiltersChanged(false);

                            manager.preferences.registerOnSharedPreferenceChangeListener(manager);
                        } else {
                            // Without any fix, the distance and default sorts cannot be served, so
                            // the sort falls back to date published, but only if no stored
                            // location exists either.
                            if ((manager.sortMode == SORT_MODE_DISTANCE || manager.sortMode == SORT_MODE_DEFAULT)
                                    && manager.location == null) {
                                manager.sortMode = SORT_MODE_DATE_PUBLISHED;

                                manager.preferences.unregisterOnSharedPreferenceChangeListener(manager);
                                manager.saveSettings();
                                manager.preferences.registerOnSharedPreferenceChangeListener(manager);
                            }
                            // The flag passed on is the inverse of silentMode.
                            if (manager.callbacks != null)
                                manager.callbacks.onFiltersChanged(!manager.silentMode);
                        }
                    } else//местоположение уже пришло в onLocationChanged, пропускаем срабатывание таймера
                        manager.skipTimerTick = false;
                }
            });
        }
    }

    /**
     * Implemented by the screen that shows the listings; called after location resolves or
     * settings are reloaded.
     */
    public interface FiltersCallbacks {
        void onFiltersChanged(boolean skipCategoriesRefresh);
    }

    /**
     * True between requestLocationUpdates and removeLocationUpdates; stopLocationTracking checks
     * it before removing updates.
     */
    private boolean locationUpdatesActive;
    Context context;
    private Timer timer;
    /**
     * Default shared preferences of the app; onSharedPreferenceChanged replaces it with the
     * instance that sent the change.
     */
    SharedPreferences preferences;
    GoogleApiClient apiClient;
    FiltersCallbacks callbacks;
    /**
     * Bound to the main looper so timer work and callbacks run on the UI thread.
     */
    Handler handler;

    /**
     * Fields are set to defaults first and then overwritten by loadSettings. The API client is
     * built here but not connected; connection starts in requestLocation.
     */
    public FilterManager(Context context, FiltersCallbacks callbacks) {
        this.locationUpdatesActive = false;
        this.enabled = true;
        this.searchMode = false; /*поиск не активирован*/
        this.locationAllowed = false;
        this.locationReady = false;
        this.searchQuery = "";
        this.sortMode = SORT_MODE_DATE_PUBLISHED;
        this.radius = defaultRadius;
        this.datePublishedFrom = 0;
        this.bottomPrice = -1;
        this.topPrice = -1;
        this.category = FilterCategory.getDefaultCategory();
        this.subcategory = FilterCategory.getDefaultSubcategory();
        this.userChanged = false;
        this.loadFromBranch = false;
        this.needClear = false;
        this.silentMode = false;
        this.context = context;
        this.apiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API) // Локация include
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        this.timer = null;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.callbacks = callbacks;
        this.handler = new Handler(context.getMainLooper());

        //сначала загружаем настройки, после чего - подписываемся на изменения
        loadSettings();

        // Only instances with callbacks listen for preference changes; the temporary instances
        // made by static helpers pass null and never register.
        if (callbacks != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    private boolean searchMode;
    public boolean isSearchMode() {
        return searchMode;
    }


    /**
     * Sets needClear and writes it to whichever slot the saved search text selects.
     * stopLocationTracking then disconnects the client that the constructor built.
     */
    public static void resetFilters(Context context) {
        FilterManager manager = new FilterManager(context, null);
        manager.needClear = true;
        manager.saveSettings();
        manager.stopLocationTracking();
    }


    /*сохранение аргументов поиска в преференс*/
    public static void saveSearchQuery(Context context, String query){
        // The query lives under its own key outside the JSON slots, so loadSettings reads it first
        // to choose which slot to load.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_QUERY_KEY, query);
            editor.apply();
        }
    }

    /**
     * An empty query means browse mode: loadSettings turns searchMode off and reads
     * FILTERS_SETTINGS.
     */
    public static void clearSearchQuery(Context context){
        saveSearchQuery(context, "");
    }

    /**
     * Filters are reset only when the stored state was in search mode, so the search slot is
     * overwritten with defaults and the browse slot is left alone.
     */
    public static void clearFilters(Context context) {
        FilterManager manager = new FilterManager(context, null);

        //если сохраненный режим - поиск, сбрасываем фильтры
        if (manager.isSearchMode()) {
            manager.resetToDefaults();
            manager.saveSettings();
        }

        clearSearchQuery(context); //сбрасываем текст поиска
        manager.stopLocationTracking();
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getSearchQuery(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences != null ? sharedPreferences.getString(SEARCH_QUERY_KEY, "") : "";
    }

    /*открепление колбэков*/
    public void detachCallbacks() {
        // Unregisters before dropping the callbacks so a later preference change cannot reload
        // into a detached instance.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        callbacks = null;
    }

    /*подсоединение колбэков*/
    public void attachCallbacks(FiltersCallbacks callback) {
        // Ignored when callbacks are already attached or the new one is null, so the listener is
        // registered at most once per attach.
        if (callbacks == null && callback != null) {
            callbacks = callback;
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Built fresh on each call; maps deep-link sort names to mode constants.
     */
    private static Map<String, Integer> getSortModes(){
        Map<String, Integer> modes = new ArrayMap<>();
        modes.put(sortModeDefaultName, SORT_MODE_DEFAULT);
        modes.put(sortModeDistanceName, SORT_MODE_DISTANCE);
        modes.put(sortModeDateName, SORT_MODE_DATE_PUBLISHED);
        modes.put(sortModePriceName, SORT_MODE_PRICE);
        return modes;
    }

    /**
     * Unknown names fall back to SORT_MODE_DEFAULT; applyDeepLinkFilters checks isValidSort first.
     */
    private static int sortModeFromName(String name){
        Map<String, Integer> sortModes = getSortModes();
        return sortModes.containsKey(name) ? sortModes.get(name) : SORT_MODE_DEFAULT;
    }

    /*возвращает признак - находятся ли все фильтры в первоначальном состоянии*/
    public boolean isDefaultFilters() {
        // True only when sort, location, radius, price, date and category are all at their
        // defaults.
        return isDefaultSortAndLocation() && isDefaultCategory();
    }

    /**
     * The expected default sort depends on location: SORT_MODE_DEFAULT when a location is stored
     * and location is both allowed and ready, otherwise SORT_MODE_DATE_PUBLISHED.
     */
    public boolean isDefaultSortAndLocation() {
        return isDefaultRadiusAndPrice()
                && sortMode == ((location != null && locationReady && locationAllowed)
                ? SORT_MODE_DEFAULT : SORT_MODE_DATE_PUBLISHED);
    }

    /**
     * Differs from isDefaultRadiusAndPrice by requiring radius 0 (no distance limit) and an empty
     * search query.
     */
    public boolean isNearbyDefault() {
        return hasNoSearchQuery() && isLocationMine()
                && radius == 0 && bottomPrice == -1
                && topPrice == -1 && datePublishedFrom == 0;
    }

    /**
     * A null location counts as the user's own location here, so an unset location passes.
     */
    public boolean isDefaultRadiusAndPrice() {
        return isLocationMine() && radius == defaultRadius && bottomPrice == -1
                && topPrice == -1 && datePublishedFrom == 0;
    }

    /**
     * Ignores sort mode and location; only radius, prices, publish age and category count.
     */
    public boolean isCustomized() {
        return !(radius == defaultRadius && bottomPrice == -1
                && topPrice == -1 && datePublishedFrom == 0 && category.isDefaultCategory());
    }

    public boolean hasNoSearchQuery() {
        return searchQuery.equals("");
    }

    public boolean isDefaultCategory() {
        return category.isDefaultCategory();
    }

    /**
     * True when no location is set or the set one came from the device.
     */
    public boolean isLocationMine() {
        return location == null || location.isMyLocation;
    }

    /**
     * Both flags are set together, so allowing location also marks it ready, and refreshLocation
     * and onConnected test both.
     */
    public void setLocationAllowed(boolean locationAllowed) {
        this.locationAllowed = locationAllowed;
        this.locationReady = locationAllowed;
    }

    /**
     * The fields below are public and are edited directly by callers; saveSettings or
     * saveSettingsSilently must be called to store the changes.
     */
    public boolean enabled;

    private boolean locationAllowed;
    private boolean locationReady;
    public String searchQuery;
    public FeatureLocation location;
    public int sortMode;
    public int radius;
    /**
     * Publish age window in seconds, 0 for no limit; buildRequestParams subtracts it from the
     * current time.
     */
    public long datePublishedFrom;
    /**
     * Prices are stored in hundredths, so a deep link price_from of 150 becomes 15000, and
     * getBalloons divides by 100 to show 150 again. -1 means no bound.
     */
    public long bottomPrice;
    public long topPrice;
    public FilterCategory category;
    public FilterCategory subcategory;
    /**
     * Marks a sort chosen by the user; while it or loadFromBranch is set, a location fix does not
     * switch the sort to default.
     */
    public boolean userChanged;
    public boolean loadFromBranch;
    public boolean needClear;
    public boolean silentMode;

    /*загрузка настроек из преференс*/
    public void loadSettings() {
        // The search text is read first because it decides which JSON slot is loaded.
        searchQuery = getSearchQuery(context);
        searchMode = !TextUtils.isEmpty(searchQuery);

        SharedPreferences preferences = this.preferences;
        try {
            if (preferences != null) {
                // A missing slot parses as an empty object, so every field falls back to its opt
                // default. A malformed string throws, and fields keep the values they held before.
                JSONObject fse = new JSONObject(this.preferences.getString(searchMode ? SEARCH_SETTINGS : FILTERS_SETTINGS, "{}"));
                sortMode = fse.optInt(KEY_SORT_MODE, SORT_MODE_DATE_PUBLISHED);

                // The location is rebuilt only when hasLocation was saved as true, otherwise it is
                // cleared; a stored location without the isMyLocation flag counts as the user's
                // own.
                if (fse.optBoolean(KEY_HAS_LOCATION, false)) {
                    location = new FeatureLocation();
                    location.description = fse.optString(KEY_LOCATION_DESCRIPTION, "");
                    location.shortDescription = fse.optString(KEY_LOCATION_SHORT_DESCRIPTION, "");
                    location.lat = fse.optDouble(KEY_LOCATION_LATITUDE, 0);
                    location.lng = fse.optDouble(KEY_LOCATION_LONGITUDE, 0);
                    location.isMyLocation = fse.optBoolean(KEY_LOCATION_IS_MY_LOCATION, true);
                } else {
                    location = null;
                }

                // Each key read here matches a key written by persistSettings, so a field added to
                // one method must be added to the other.
                radius = fse.optInt(KEY_RADIUS, defaultRadius);
                datePublishedFrom = fse.optInt(KEY_DATE_PUBLISHED_FROM, 0);
                bottomPrice = fse.optLong(KEY_BOTTOM_PRICE, -1);
                topPrice = fse.optLong(KEY_TOP_PRICE, -1);
                category = FilterCategory.fromJSON(fse.optString(KEY_CATEGORY));
                subcategory = FilterCategory.fromJSON(fse.optString(KEY_SUBCATEGORY));
                userChanged = fse.optBoolean(KEY_USER_CHANGED, false);
                loadFromBranch = fse.optBoolean(KEY_LOAD_FROM_BRANCH, false);
                needClear = fse.optBoolean(KEY_NEED_CLEAR, false);
            }
        } catch (JSONException e) {
            // Parse failures are only printed, and loading continues with the partial state.
            e.printStackTrace();
        }
    }

    /**
     * Writes the same JSON to both slots, so search and browse modes share these filters
     * afterwards.
     */
    public void saveAllSettings() {
        persistSettings(true);
    }

    /**
     * Writes only the slot matching the current searchMode.
     */
    public void saveSettings() {
        persistSettings(false);
    }

    /**
     * Builds the JSON from the current fields; location keys are written only when a location is
     * set, and hasLocation records whether it was.
     */
    public void persistSettings(boolean saveGlobal){
        if (preferences != null) {
            JSONObject fse = new JSONObject();
            try {
                fse.put(KEY_SORT_MODE, sortMode);
                fse.put(KEY_HAS_LOCATION, location != null);
                if (location != null) {
                    fse.put(KEY_LOCATION_DESCRIPTION, location.description);
                    fse.put(KEY_LOCATION_SHORT_DESCRIPTION, location.shortDescription);
                    fse.put(KEY_LOCATION_LATITUDE, location.lat);
                    fse.put(KEY_LOCATION_LONGITUDE, location.lng);
                    fse.put(KEY_LOCATION_IS_MY_LOCATION, location.isMyLocation);
                }
                fse.put(KEY_RADIUS, radius);
                fse.put(KEY_DATE_PUBLISHED_FROM, datePublishedFrom);
                fse.put(KEY_BOTTOM_PRICE, bottomPrice);
                fse.put(KEY_TOP_PRICE, topPrice);
                fse.put(KEY_CATEGORY, category.toJSON());
                fse.put(KEY_SUBCATEGORY, subcategory.toJSON());
                fse.put(KEY_USER_CHANGED, userChanged);
                fse.put(KEY_LOAD_FROM_BRANCH, loadFromBranch);
                fse.put(KEY_NEED_CLEAR, needClear);

                SharedPreferences.Editor editor = preferences.edit();

                // With saveGlobal false, the slot follows searchMode, so setting searchMode before
                // saving picks where the filters go.
                if (!saveGlobal)
                    editor.putString(searchMode ? SEARCH_SETTINGS : FILTERS_SETTINGS, fse.toString());
                else{
                    editor.putString(FILTERS_SETTINGS, fse.toString());
                    editor.putString(SEARCH_SETTINGS, fse.toString());
                }

                editor.apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves without notifying this object's own listener, so no reload or location request follows
     * the write.
     */
    public void saveSettingsSilently() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        saveSettings();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Maps any value outside 0 to 2 to SORT_MODE_DATE_PUBLISHED; for example 7 becomes 3.
     */
    public static int sanitizeSortMode(int rootSortMode) {
        int sortMode;
        switch (rootSortMode) {
            case SORT_MODE_DEFAULT:
                sortMode = SORT_MODE_DEFAULT;
                break;
            case SORT_MODE_DISTANCE:
                sortMode = SORT_MODE_DISTANCE;
                break;
            case SORT_MODE_PRICE:
                sortMode = SORT_MODE_PRICE;
                break;
            case SORT_MODE_DATE_PUBLISHED:
            default:
                sortMode = SORT_MODE_DATE_PUBLISHED;
        }
        return sortMode;
    }

    /**
     * Passes 0, 1 and 2 through unchanged and maps any other value, negative ones included, to 3.
     */
    public static int sanitizeSortOrder(int rootSortOrder) {
        int sortMode;
        switch (rootSortOrder) {
            case 0:
                sortMode = 0;
                break;
            case 1:
                sortMode = 1;
                break;
            case 2:
                sortMode = 2;
                break;
            default:
                sortMode = 3;
        }
        return sortMode;
    }

    /**
     * Labels are placed at the index of their mode constant, so sorts[sortMode] gives the label
     * for the current mode.
     */
    public static String[] getSortLabels(Resources resources) {
        String[] sorts = new String[4];

        sorts[SORT_MODE_DATE_PUBLISHED] = resources
                .getString(R.string.new_date_sorting_strategy);
        sorts[SORT_MODE_PRICE] = resources
                .getString(R.string.sort_by_price);
        sorts[SORT_MODE_DISTANCE] = resources
                .getString(R.string.sort_by_distance);
        sorts[SORT_MODE_DEFAULT] = resources
                .getString(R.string.default_sorting_strategy);

        return sorts;
    }

    public static String[] getDefaultRadiusLabels(Resources resources) {
        return getRadiusLabels(resources, false);
    }

    /**
     * Six labels in the index order of getRadiusIndex and getRadiusValue. With capitalize false
     * each label gets a prefix string and the last one is lowercased.
     */
    public static String[] getRadiusLabels(Resources resources, boolean capitalize) {
        String[] radii = new String[6];
        String km = resources
                .getString(R.string.km);
        String prefix = "";
        if (!capitalize) {
            prefix = resources.getString(R.string.in_capital) + " ";
        }
        radii[0] = prefix + "1 " + km;
        radii[1] = prefix + "5 " + km;
        radii[2] = prefix + "10 " + km;
        radii[3] = prefix + "25 " + km;
        radii[4] = prefix + "50 " + km;
        // The last label is the one for index 5, which getRadiusIndex returns for any radius not
        // in 1, 5, 10, 25 and 50, such as 0.
        radii[5] = prefix
                + (capitalize
                    ? resources.getString(R.string.inside)
                    : resources.getString(R.string.inside).toLowerCase())
                    + " " + defaultRadius + " " + km;
        return radii;
    }

    /**
     * Labels share indexes with getDatePublishedRanges: 0 for a day, 1 for a week, 2 for no limit.
     */
    public static String[] getDateLabels(Resources resources) {
        String[] dates = new String[3];
        dates[0] = resources
                .getString(R.string.last_date);
        dates[1] = resources
                .getString(R.string.last_week_date);
        dates[2] = resources
                .getString(R.string.month_date);
        return dates;
    }

    /**
     * Window lengths in seconds by label index: 86400 for a day, 604800 for a week, and 0 for no
     * limit.
     */
    public static Map<Integer, Long> getDatePublishedRanges() {
        Map<Integer, Long> ranges = new HashMap<>(4);
        ranges.put(0, ((long)60 * 60 * 24));
        ranges.put(1, ((long)60 * 60 * 24 * 7));
        ranges.put(2, (long) 0);
        return ranges;
    }

    /**
     * Unknown indexes return 0, which means no publish age filter.
     */
    public static long getDateRangeSeconds(int index){
        Map<Integer, Long> ranges = getDatePublishedRanges();
        return ranges.containsKey(index) ? ranges.get(index) : 0;
    }

    /**
     * Reverse of getDateRangeSeconds; a value with no match returns the last index, 2. For example
     * 604800 gives 1 and 3600 gives 2.
     */
    public static int getDateRangeIndex(long seconds){
        Map<Integer, Long> ranges = getDatePublishedRanges();
        int result = ranges.size() - 1;
        for (int i = 0; i < ranges.size(); i++){
            if (ranges.get(i).equals(seconds)){
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Maps kilometres to a label index; for example 25 gives 3, and 0 or any other value gives 5.
     */
    public static int getRadiusIndex(int radius) {
        int adapterIndex;

        switch (radius) {
            case 1:
                adapterIndex = 0;
                break;
            case 5:
                adapterIndex = 1;
                break;
            case 10:
                adapterIndex = 2;
                break;
            case 25:
                adapterIndex = 3;
                break;
            case 50:
                adapterIndex = 4;
                break;
            default:
                adapterIndex = 5;
        }

        return adapterIndex;
    }

    /**
     * Reverse of getRadiusIndex for indexes 0 to 4; any other index gives radius 0, which
     * buildRequestParams sends with no distance limit.
     */
    public static int getRadiusValue(int adapterIndex){
        int radius;

        switch (adapterIndex) {
            case 0:
                radius = 1;
                break;
            case 1:
                radius = 5;
                break;
            case 2:
                radius = 10;
                break;
            case 3:
                radius = 25;
                break;
            case 4:
                radius =  50;
                break;
            default:
                radius = 0;
        }
        return radius;
    }

    /*очистка строки поиска и очистка связанных с ней фильтров*/
    public void clearSearch(){
        // The field and the stored query are both cleared, then the filters are reset in memory
        // only; nothing is saved here.
        searchQuery = "";
        clearSearchQuery(context);
        resetToDefaults();
    }

    /*приводит все фильтры к состоянию по умолчанию*/
    public void resetToDefaults(){
        // Resets to the date sort and no location; callers that want the distance default must set
        // sortMode themselves.
        sortMode = SORT_MODE_DATE_PUBLISHED;
        location = null;
        radius = defaultRadius;
        datePublishedFrom = 0;
        bottomPrice = -1;
        topPrice = -1;
        category = FilterCategory.getDefaultCategory();
        subcategory = FilterCategory.getDefaultSubcategory();
        userChanged = false;
        loadFromBranch = false;
    }


    /**
     * Reached after requestLocation or refreshLocation called connect. If location is not allowed,
     * callbacks still get a change so the listing can load without location.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (locationAllowed && locationReady) {
            requestLocation();
        } else if (callbacks != null) {
            callbacks.onFiltersChanged(false);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Connection failures are reported as a filter change, so the listing loads without location.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (callbacks != null)
            callbacks.onFiltersChanged(!silentMode);
    }

    /**
     * Only the two filter slots matter; the search query key and other keys are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(FILTERS_SETTINGS) || key.equals(SEARCH_SETTINGS)) {
            // The listener is removed during the reload so that loading, or a save made while
            // refreshing, cannot re-enter this method.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            this.preferences = sharedPreferences;
            loadSettings();
            if (callbacks != null) {
                // Instances without callbacks only reload and do not request location.
                refreshLocation();
            }
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Update path of the race started in requestLocation. The fix is handed to GeoUtils, the timer
     * and updates are stopped, and the location is stored as the user's own.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            GeoUtils.saveLocationAndNotify (context, new FeatureLocation(location));
            // timer is set by requestLocation before updates are registered, so it exists here.
            timer.cancel();
            stopLocationUpdates();
            timer.purge();

            // Same rule as the timer path: the sort becomes the default only when neither the user
            // nor a deep link chose it.
            if (!userChanged && !loadFromBranch)
                sortMode = SORT_MODE_DEFAULT;

            FeatureLocation featureLocation = new FeatureLocation();
            featureLocation.isMyLocation = true;
            featureLocation.lat = location.getLatitude();
            featureLocation.lng = location.getLongitude();
            this.location = featureLocation;

            preferences.unregisterOnSharedPreferenceChangeListener(this);
            saveSettings();

            // A timer tick already posted to the handler before cancel still runs; this flag makes
            // it do nothing except reset the flag.
            skipTimerTick = true;

            if (callbacks != null)
                callbacks.onFiltersChanged(false);

            preferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Needs a connected client; otherwise it connects, and onConnected calls back here. Any
     * earlier timer is cancelled so only one fallback is pending.
     */
    public void requestLocation() {
        if (apiClient.isConnected()) {
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            // Five seconds after updates start, DispatchTimerTask falls back to the last known
            // location if no fix has arrived.
            timer.schedule(new DispatchTimerTask(this), 5000);
            skipTimerTick = false;
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, GeoUtils.createLocationRequest(), this);
            locationUpdatesActive = true;
        } else {
            apiClient.connect();
        }
    }

    /**
     * Does nothing while the client is disconnected, and locationUpdatesActive then stays as it
     * was.
     */
    final void stopLocationUpdates() {
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            locationUpdatesActive = false;
        }
    }

    /**
     * Disconnects even when updates were never started; the static helpers call this on their
     * temporary instances.
     */
    public void stopLocationTracking() {
        if (locationUpdatesActive) {
            stopLocationUpdates();
        }
        apiClient.disconnect();
    }

    /**
     * Requests a fix only when location is allowed and ready and no location or the device's own
     * is set. A location picked by the user is kept, and callbacks get a change right away.
     */
    public void refreshLocation() {
        if (locationAllowed && locationReady && (location == null || location.isMyLocation)) {
            requestLocation();
        } else
            if (callbacks != null) {
                callbacks.onFiltersChanged(false);
            }
    }

    /**
     * Appends the filters to reqParams, or to a new YParams when it is null, and returns the same
     * object.
     */
    public  YParams buildRequestParams(YParams reqParams, int page, int pageSize) {
        if (reqParams == null) {
            reqParams = new YParams ();
        }

        // Sends a cutoff as Unix seconds: with datePublishedFrom 86400 and the time at 1700000000,
        // date_published_from is 1699913600.
        if (datePublishedFrom != 0) {
            reqParams.add("date_published_from", "" + ((System.currentTimeMillis() / 1000) - datePublishedFrom));
        }

        // Always sent, whatever the filters hold.
        reqParams.add("page", String.valueOf(page));
        reqParams.add("limit", String.valueOf(pageSize));


        // -1 marks an unset bound, so 0 is still sent as a real bound; values stay in hundredths.
        if (bottomPrice > -1) {
            reqParams.add("price_from", "" + bottomPrice);
        }
        if (topPrice > -1) {
            reqParams.add("price_to", "" + topPrice);
        }
        // Coordinates go out whenever a location is set, even if sorting is not by distance.
        if (location != null) {
            reqParams.add( "latitude", "" + location.lat );
            reqParams.add( "longitude", ""  + location.lng );
            // Radius is in kilometres and sent in metres: 25 becomes 25000. A radius of 0 sends no
            // distance limit.
            if (this.radius > 0) {
                reqParams.add( "distance_max", "" + this.radius * 1000);
            }
        }

        // The query is URL-encoded as UTF-8 before being added; if that fails it is sent as is.
        if (!TextUtils.isEmpty (this.searchQuery)) {
            String encodedSearch = this.searchQuery;
            try {
                encodedSearch = URLEncoder.encode(this.searchQuery, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            reqParams.add("search", encodedSearch);
        }

        //по умолчанию server_sort = 1, для сортировки по расстоянию он заменяется на 2
        reqParams.add("server_sort", "1");

        // Each sort adds sort_field and sort_direction; only the explicit distance sort adds
        // server_sort 2 after the default 1. Values outside the four modes fall back to the price
        // sort.
        if (sortMode == SORT_MODE_DATE_PUBLISHED) {
            reqParams = applyDateSort(reqParams);
        } else if (sortMode == SORT_MODE_PRICE) {
            reqParams = applyPriceSort(reqParams);
        } else if (sortMode == SORT_MODE_DISTANCE) {
            reqParams = applyDistanceSort(reqParams);
        } else if (sortMode == SORT_MODE_DEFAULT) {
            reqParams = applyDistanceSortOnly(reqParams);
        } else {
            reqParams = applyPriceSort(reqParams);
        }
        return reqParams;
    }

    /**
     * Newest listings first.
     */
    private YParams applyDateSort(YParams reqParams) {
        reqParams.add("sort_field", "date_published");
        reqParams.add("sort_direction", "desc");
        return reqParams;
    }

    /**
     * Cheapest listings first.
     */
    private YParams applyPriceSort(YParams reqParams) {
        reqParams.add("sort_field", "price");
        reqParams.add("sort_direction", "asc");
        return reqParams;
    }

    /**
     * Nearest first, with server_sort 2 added after the server_sort 1 that buildRequestParams
     * always adds.
     */
    private YParams applyDistanceSort(YParams reqParams) {
        reqParams.add("sort_field", "distance");
        reqParams.add("sort_direction", "asc");
        reqParams.add("server_sort", "2");
        return reqParams;
    }

    /**
     * Nearest first, without the extra server_sort value; used for SORT_MODE_DEFAULT.
     */
    private YParams applyDistanceSortOnly(YParams reqParams) {
        reqParams.add("sort_field", "distance");
        reqParams.add("sort_direction", "asc");
        return reqParams;
    }

    /**
     * Plain flag for callers; nothing in this class reads it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    // типы баллонов: 1 - локация, 2 - радиус, 3 - цена, 4 - дата, 5 - категория
    public List<Baloon> getBalloons(Context context) {

        // One chip per active filter. Location chips (type 1) are not built here, even though
        // clearFilter can clear them.
        List<Baloon> baloons = new ArrayList<>();

        // The label shows the subcategory name when one is chosen, otherwise the category name;
        // the second value always comes from the parent category.
        if (!category.isDefaultCategory()) {
            String name = subcategory.isDefaultSubcategory()
                    ? Category.getName(context, category.getId())
                    : Category.getName(context, subcategory.getId());
            String colour = Category.getUrl(context, category.getId());
            baloons.add(new Baloon(5, name, colour));
        }
        // The label comes from the capitalized radius labels by getRadiusIndex, so radius 0 shows
        // the index 5 label.
        if (radius != defaultRadius) {
            baloons.add(new Baloon(2, getRadiusLabels(context.getResources(), true)[getRadiusIndex(radius)]));
        }
        // One price chip in three forms: both bounds, lower only or upper only, each divided by
        // 100 and followed by the currency symbol.
        if (bottomPrice != -1) {
            if (topPrice != -1) {
                // цена от и до
                baloons.add(new Baloon(3, context
                        .getString(R.string.price_from_and_to, bottomPrice / 100, topPrice / 100) + " " + context.getString(R.string.currency_symbol)));
            } else {
                // только бот
                baloons.add(new Baloon(3, context
                        .getString(R.string.price_from, bottomPrice / 100) + " " + context.getString(R.string.currency_symbol)));
            }
        } else {
            if (topPrice != -1) {
                // только топ
                baloons.add(new Baloon(3, context
                        .getString(R.string.price_to, topPrice / 100) + " " + context.getString(R.string.currency_symbol)));
            }
        }
        // An age that matches no range falls to index 2 in getDateRangeIndex.
        if (datePublishedFrom != 0) {
            baloons.add(new Baloon(4, getDateLabels(context.getResources())[getDateRangeIndex(datePublishedFrom)]));
        }
        return baloons;
    }

    /**
     * Clears category, radius, price and date and saves. Sort mode and location are kept.
     */
    public void resetFiltersAndSave() {
        category = FilterCategory.getDefaultCategory();
        subcategory = FilterCategory.getDefaultSubcategory();
        radius = defaultRadius;
        bottomPrice = -1;
        topPrice = -1;
        datePublishedFrom = 0;
        saveSettings();
    }

    /**
     * The id is a chip type from getBalloons: 1 location, 2 radius, 3 price, 4 date, 5 category
     * and subcategory. Unknown ids do nothing, and nothing is saved here.
     */
    public void clearFilter(int id) {
        switch (id) {
            case 1:
                location = null;
                break;
            case 2:
                radius = defaultRadius;
                break;
            case 3:
                bottomPrice = -1;
                topPrice = -1;
                break;
            case 4:
                datePublishedFrom = 0;
                break;
            case 5:
                this.category = FilterCategory.getDefaultCategory();
                this.subcategory = FilterCategory.getDefaultSubcategory();
                break;
        }
    }


    /**
     * Returns false and writes nothing unless the JSON has at least one known key. Values that
     * fail validation are skipped, and JSONException is thrown when a present key has the wrong
     * type.
     */
    public static boolean applyDeepLinkFilters(Context context, JSONObject json) throws JSONException {
        boolean result = false;
        if ((json.has("search") ||
                json.has("category") ||
                json.has("subcategory") ||
                json.has("distance_max") ||
                json.has("price_from") ||
                json.has("price_to") ||
                json.has("published_time") ||
                json.has("sort"))) {
            // A temporary manager with no callbacks; clearSearch clears the stored query and
            // resets the filters before the link's values are applied.
            FilterManager manager = new FilterManager(context, null);

            // сбрасываем поиск и фильтры перед применением параметров
            manager.clearSearch();

            // searchMode is set to true so the saveSettings call below writes to the search slot.
            if (json.has("search") &&
                    !TextUtils.isEmpty(json.getString("search"))) {
                manager.searchQuery = json.getString("search");
                saveSearchQuery(context, manager.searchQuery);
                manager.searchMode = true;
            }

            if (json.has("category") &&
                    !TextUtils.isEmpty(json.getString("category"))) {
                manager.category = new FilterCategory(json.getString("category"));
            }

            if (json.has("subcategory") &&
                    !TextUtils.isEmpty(json.getString("subcategory"))) {
                manager.subcategory = new FilterCategory(json.getString("subcategory"));
            }

            // Only 0, 1000, 5000, 10000 and 25000 metres pass. Integer division turns 5000 into 5
            // km, and 0 into radius 0, meaning no limit.
            if (json.has("distance_max")) {
                int intRadius = json.getInt("distance_max");
                if (isValidRadius(intRadius)) {
                    manager.radius = Math.round(intRadius / 1000);
                }
            }

            // Link prices are whole units, stored times 100. Negative values are rejected, and an
            // unset bound stays -1.
            if (json.has("price_from")) {
                int intBottomPrice = json.getInt("price_from");
                if (isValidPrice(intBottomPrice)) {
                    manager.bottomPrice = intBottomPrice * 100;
                }
            }

            if (json.has("price_to")) {
                int intTopPrice = json.getInt("price_to");
                if (isValidPrice(intTopPrice)) {
                    manager.topPrice = intTopPrice * 100;
                }
            }
            // Only 24 and 168 hours pass; converted to seconds they become 86400 or 604800, which
            // match indexes 0 and 1 in getDatePublishedRanges.
            if (json.has("published_time")) {
                long intPublishedTime = json.getLong("published_time");
                if (isValidDatePublished(intPublishedTime)) {
                    manager.datePublishedFrom = intPublishedTime * 60 * 60;
                }
            }

            // The name must be one of the four in getSortNames, and is then mapped through
            // sortModeFromName.
            if (json.has("sort")) {
                String sortMode = json.getString("sort");
                if (!TextUtils.isEmpty(sortMode)) {
                    if (isValidSort(sortMode)) {
                        manager.sortMode = sortModeFromName(sortMode);
                    }
                }
            }
            // A link whose values equal the defaults returns false and saves nothing. The defaults
            // include the date sort, since location was cleared, so sort=date_published alone
            // returns false and sort=price returns true.
            result = !manager.isDefaultFilters();

            if (result) { // начали загрузку данных из ветки
                manager.loadFromBranch = true;
                manager.saveSettings();
                manager.stopLocationTracking();
            }
        }
        return result;
    }

    /**
     * Takes metres from getRadiusKm, where 0 is allowed.
     */
    public static boolean isValidRadius(int intRadius){
        return getRadiusKm().contains(intRadius);
    }

    public static boolean isValidPrice(int price){
        return price >= 0;
    }

    /**
     * The long is cast to int before the lookup, so only values that cast exactly to 24 or 168
     * match.
     */
    public static boolean isValidDatePublished(long date){
        return getDateHours().contains((int)date);
    }

    public static boolean isValidSort(String sort){
        return getSortNames().contains(sort);
    }

    /**
     * Same four names as getSortModes, as a list for validation.
     */
    public static List<String> getSortNames(){
        List<String> names = new ArrayList<>();
        names.add(sortModeDefaultName);
        names.add(sortModeDistanceName);
        names.add(sortModePriceName);
        names.add(sortModeDateName);
        return names;
    }

    /**
     * Hours accepted for published_time: one day and one week.
     */
    public static List<Integer> getDateHours(){
        List<Integer> hours = new ArrayList<>();
        hours.add(24);
        hours.add(24 * 7);
        return hours;
    }

    /**
     * Metres accepted for distance_max, with 0 for no limit.
     */
    public static List<Integer> getRadiusKm() {
        List<Integer> kms = new ArrayList<>();
        kms.add(1000);
        kms.add(5000);
        kms.add(10000);
        kms.add(25000);
        kms.add(0);
        return kms;
    }

    /*загружаем идентификаторы категорий из БД*/
    public void loadCategoryIds(){
        // Resolves numeric ids for the category and subcategory from their aliases in the local
        // category table.
        ContentResolver resolver = context.getContentResolver();

        // The category is looked up by slug alone; the first row's id column is used.
        Cursor c = resolver.query(
                YContentProvider.buildUri(Category.URI.CATEGORIES.toString()),
                null,
                "slug = ?",
                new String[]{category.getAlias()},
                null);

        // When no row matches, the category id is set to 0, and the subcategory query then looks
        // for parent_id 0.
        int parentId = 0;
        if (c != null && c.moveToFirst()) {
            parentId = c.getInt(c.getColumnIndex("id"));
        }

        category.setId(parentId);

        if (c != null) c.close();

        // The subcategory is matched by slug and by the parent id just found; with no match its id
        // is left unchanged.
        c = resolver.query(
                YContentProvider.buildUri(Category.URI.CATEGORIES.toString()),
                null,
                "slug = ? AND parent_id = ?",
                new String[]{subcategory.getAlias(), String.valueOf(parentId)},
                null);

        if (c != null && c.moveToFirst()) {
            subcategory.setId(c.getInt(c.getColumnIndex("id")));
        }

        if (c != null) c.close();
    }
}
