/*
 * Turns a structured place (locality, street, house parts or a free description) into coordinates,
 * and coordinates back into a FeatureLocation with full and short descriptions. Forward lookups
 * build one address string, ask the platform Geocoder for one match and fall back to the Google
 * Geocoding web service when it finds nothing. Reverse lookups check a content-provider cache
 * first, then the Geocoder, then the web service, and cache any new result. Both Geocoder Address
 * objects and web JSON results are reduced to the same fields through one priority rule: locality,
 * else second-level area, else first-level area, else country.
 */
package com.selmetec.youla.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selmetec.youla.R;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Location;
import com.selmetec.youla.models.FeatureLocation;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class GeoCoder {
    public interface OnGetStreetAddressListener {
        void onStreetAddressDetermined(String address);

        void onStreetAddressFailed();
    }

    /**
     * Gets the caller's original location back together with the resolved one, so the caller can
     * match answers to requests.
     */
    public interface OnGetLocationListener {
        void onLocationDetermined(FeatureLocation inputLocation, FeatureLocation determinedLocation);

        void onLocationFailed(FeatureLocation inputLocation);
    }

    /**
     * Lazy: nothing runs until subscription, and since no scheduler is applied the blocking
     * Geocoder and network work runs on the subscribing thread. The address string comes from
     * createFullAddress, and cityId and isMyLocation are carried over from the input.
     */
    public static Observable<FeatureLocation> findLocation(Context context, FeatureLocation in) {
        return Observable.fromCallable(() -> createFullAddress(in))
                .flatMap(fullAddress -> findLocation(context, fullAddress, in.cityId, in.isMyLocation));
    }

    /**
     * Emits a located FeatureLocation, or null when both the Geocoder and the web fallback give
     * nothing or fail.
     */
    private static Observable<FeatureLocation> findLocation(Context context, String fullAddress, String cityId, boolean isMyLocation) {
        return Observable.fromCallable(() -> new Geocoder(context))
                .map(geocoder -> {
                    List<Address> addresses = null;
                    // An empty or null address skips the Geocoder, leaves the list null and so
                    // goes straight to the web fallback below.
                    if (!TextUtils.isEmpty(fullAddress)) {
                        try {
                            // An IOException here, such as no Geocoder backend or no network, is
                            // logged and treated like "no match".
                            addresses = geocoder.getFromLocationName(fullAddress, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return addresses;
                })
                .map(addresses -> addresses != null && !addresses.isEmpty() ? addresses.get(0) : null)
                .map(address -> {
                    FeatureLocation location = null;
                    if (address != null) {
                        location = resultToFeatureLocation(address);
                        location.cityId = cityId;
                        location.isMyLocation = isMyLocation;
                    } else {
                        try {
                            // Exceptions from the web request or JSON parsing are logged and
                            // produce a null location instead of an error.
                            location = getWebLocation(context, fullAddress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return location;
                });
    }

    /**
     * Returns null when there is neither a street nor a description. Example: locality "Kazan",
     * street "Bauman", number "10", block "2" gives "Kazan, Bauman, 10" followed by the block
     * label and "2"; with no street but description "Park" it gives "Kazan, Park".
     */
    @Nullable
    public static String createFullAddress(FeatureLocation in) {
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(in.locality)) {
            address.append(in.locality);
            address.append(", ");
        }
        if (!TextUtils.isEmpty(in.street)) {
            address.append(in.street);
            // The street was just appended, so this branch is taken whenever a street is present.
            if (address.length() > 0) {
                if (!TextUtils.isEmpty(in.streetNumber)) {
                    address.append(", ");
                    address.append(in.streetNumber);
                }
                // Block and building are appended after fixed Russian labels, each with a leading
                // space and no comma.
                if (!TextUtils.isEmpty(in.blockNumber)) {
                    address.append(" корпус " + in.blockNumber);
                }
                if (!TextUtils.isEmpty(in.building)) {
                    address.append(" строение " + in.building);
                }
                return address.toString();
            }
        } else if (!TextUtils.isEmpty(in.getDescription())) {
            address.append(in.getDescription());
            return address.toString();
        }
        return null;
    }

    /**
     * Reads a Google Geocoding "result" object; null input, or a result without address
     * components, gives null.
     */
    public static FeatureLocation resultToFeatureLocation(@Nullable JSONObject jsonLocation, boolean outsideDestination) {
        FeatureLocation featureLocation = null;
        if (jsonLocation != null) {
            double lat = 0.0, lon = 0.0;
            JSONObject obj = jsonLocation.optJSONObject("geometry");
            // Coordinates stay 0.0 when geometry or location is missing; a location object without
            // "lat" or "lng" gives NaN from optDouble.
            if (obj != null && (obj = obj.optJSONObject("location")) != null) {
                lat = obj.optDouble("lat");
                lon = obj.optDouble("lng");
            }

            JSONArray addressComponents = jsonLocation.optJSONArray("address_components");
            if (addressComponents != null && addressComponents.length() > 0) {
                JSONObject[] components = new JSONObject[addressComponents.length()];
                for (int i = 0; i < addressComponents.length(); i++) {
                    components[i] = addressComponents.optJSONObject(i);
                }

                // The types are matched with their quotes against the array's JSON text, so
                // "locality" does not also hit "sublocality".
                String locality = findAddressComponent(components, "\"locality\""),
                        subAdmin = findAddressComponent(components, "\"administrative_area_level_2\""),
                        admin = findAddressComponent(components, "\"administrative_area_level_1\""),
                        route = findAddressComponent(components, "\"route\""),
                        number = findAddressComponent(components, "\"street_number\""),
                        country = findAddressComponent(components, "\"country\""),
                        postalCode = findAddressComponent(components, "\"postal_code\"");
                String name = jsonLocation.optString("name");
                // The place name is passed only for outside-destination results; otherwise an
                // empty name keeps it out of the descriptions.
                featureLocation = formatLocation(locality, subAdmin, admin, route, outsideDestination ? name : "", number, country, lat, lon, postalCode);
            }
            if (featureLocation != null)
                featureLocation.setStreetAddress(isStreetAddress(jsonLocation));
        }

        return featureLocation;
    }

    /**
     * Builds a location only when at least one of locality, subAdmin, admin or country is
     * non-empty, otherwise returns null. Example: locality "Moscow", route "Tverskaya", number "7"
     * gives description "Moscow, Tverskaya, 7" and short description "Moscow".
     */
    private static FeatureLocation formatLocation(String locality, String subAdmin, String admin, String route, String name, String number, String country, double lat, double lon, String postalCode) {
        FeatureLocation featureLocation = null;
        List<String> address = new ArrayList<>();
        if (TextUtils.isEmpty(locality)) {
            if (TextUtils.isEmpty(subAdmin)) {
                if (!TextUtils.isEmpty(admin)) {
                    address.add(admin);
                }
            } else {
                address.add(subAdmin);
            }
        } else {
            address.add(locality);
        }

        // Country is only a last resort, so the list here holds at most one entry and the join
        // below adds no separator.
        if (address.size() == 0 && !TextUtils.isEmpty(country)) {
            address.add(country);
        }

        StringBuilder shortAddressSb = new StringBuilder();
        for (int i = 0; i < address.size(); i++) {
            shortAddressSb.append(address.get(i));
            if (address.size() > 1 && i != address.size() - 1) {
                shortAddressSb.append(", ");
            }
        }
        String shortAddress = shortAddressSb.toString();

        // An empty short address means no area was known; the method then returns null.
        if (!TextUtils.isEmpty(shortAddress)) {
            address.clear();
            address.add(shortAddress);

            if (!TextUtils.isEmpty(route)) {
                address.add(route);
                if (!TextUtils.isEmpty(number)) {
                    address.add(number);
                }
            } else if (!TextUtils.isEmpty(name) && !name.equals(shortAddress)) {
                address.add(name);
            }

            StringBuilder addressSb = new StringBuilder();
            for (int i = 0; i < address.size(); i++) {
                addressSb.append(address.get(i));
                if (address.size() > 1 && i != address.size() - 1) {
                    addressSb.append(", ");
                }
            }

            String fullAddress = addressSb.toString();

            featureLocation = new FeatureLocation();
            featureLocation.description = fullAddress;
            // Without a route the short description prefers the place name, so the example above
            // gets "Gorky Park"; with a route it is always the area.
            featureLocation.shortDescription = TextUtils.isEmpty(route) ? !TextUtils.isEmpty(name) ? name : shortAddress : shortAddress;
            featureLocation.lat = lat;
            featureLocation.lng = lon;
            //формируем улицу
            if (!TextUtils.isEmpty(locality)) {
                if (!locality.equalsIgnoreCase(route)) {
                    featureLocation.street = StringUtils.getFormattedStreet(locality, route);
                } else if (!locality.equalsIgnoreCase(admin)) {
                    featureLocation.street = StringUtils.getFormattedStreet(locality, admin);
                } else {
                    featureLocation.street = StringUtils.getFormattedStreet(locality, subAdmin);
                }
            } else {
                featureLocation.street = StringUtils.getFormattedStreet(locality, admin);
            }

            // When parseHouse gives a map, its "house", "block" and "building" entries fill the
            // house fields.
            Map<String, String> houseMap = StringUtils.parseHouse(number);
            if (houseMap != null) {
                featureLocation.streetNumber = houseMap.get("house");
                featureLocation.blockNumber = houseMap.get("block");
                featureLocation.building = houseMap.get("building");
            } else if (!TextUtils.isEmpty(number)) {
                featureLocation.streetNumber = number;
            }

            featureLocation.locality = locality;
            featureLocation.admin = admin;
            featureLocation.subAdmin = subAdmin;
            featureLocation.route = route;
            if (houseMap == null) featureLocation.streetNumber = number;
            featureLocation.postalCode = postalCode;
            featureLocation.country = country;
        }

        return featureLocation;
    }

    /**
     * Returns the long_name of the first component whose types text contains the quoted type, or
     * null when none matches.
     */
    private static String findAddressComponent(JSONObject[] components, String componentType) {
        if (components != null && components.length > 0)
            for (JSONObject component : components) {
                String types = component.optString("types", "");
                if (types.contains(componentType)) {
                    return component.optString("long_name");
                }
            }

        return null;
    }

    /**
     * Forward web geocoding of one address string, in the device language, with the key from a
     * string resource. Network, encoding and JSON errors are thrown to the caller.
     */
    private static FeatureLocation getWebLocation(Context context, String address) throws Exception {
        String urlString = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?address=%s" +
                "&language=%s" +
                "&key=%s", URLEncoder.encode(address, "UTF-8"), Locale.getDefault().getLanguage(), context.getString(R.string.pr_google_api_key));

        URL url = new URL(urlString);
        // The connection is wrapped so Firebase Performance records the request.
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        String res;
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            res = StreamUtils.streamToString(urlConnection.getInputStream());
        } finally {
            // Disconnects even when reading the response throws.
            urlConnection.disconnect();
        }
        JSONObject json;

        if (res != null) {
            json = new JSONObject(res);
            // Any status other than "OK", including zero results, gives null.
            if (!"OK".equals(json.optString("status"))) {
                return null;
            }
            JSONArray results = json.optJSONArray("results");
            if (results != null && results.length() > 0) {
                JSONObject loc = results.optJSONObject(0);
                return resultToFeatureLocation(loc, false);
            }
        }
        return null;
    }

    /**
     * Reverse web geocoding of a coordinate pair; returns null on a non-OK status or empty results
     * and throws on network or JSON errors.
     */
    @Nullable
    public static FeatureLocation getWebLocation(double lat, double lon) throws Exception {
        // Locale.ENGLISH keeps a decimal point in the %f values whatever the device locale; %f
        // prints six decimals.
        String urlString = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&sensor=true" +
                "&language=" + Locale.getDefault().getLanguage(), lat, lon);

        URL url = new URL(urlString);
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        String res;
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            res = StreamUtils.streamToString(urlConnection.getInputStream());
        } finally {
            urlConnection.disconnect();
        }

        JSONObject json = new JSONObject(res);
        if (!"OK".equals(json.optString("status"))) {
            return null;
        }
        JSONArray results = json.optJSONArray("results");
        if (results != null && results.length() > 0) {
            JSONObject loc = results.optJSONObject(0);
            FeatureLocation featureLocation = resultToFeatureLocation(loc, false);
            if (featureLocation == null) return null;
            // The result keeps the queried coordinates instead of those the service reports.
            featureLocation.lat = lat;
            featureLocation.lng = lon;
            return featureLocation;
        }

        return null;
    }

    /**
     * Does nothing when context or listener is null. The lookup runs in doInBackground and the
     * listener is called once in onPostExecute with success or failure.
     */
    public static void getLocation(final Context context, @NonNull final FeatureLocation inputLocation, final OnGetLocationListener listener) {
        if (context == null || listener == null) return;

        new AsyncTask<Void, Void, FeatureLocation>() {
            @Override
            protected FeatureLocation doInBackground(Void... params) {
                // Uses the cache, Geocoder and web chain of getGeoCodingLocation with the input's
                // coordinates.
                return getGeoCodingLocation(context, inputLocation.getLat(), inputLocation.getLng());
            }

            @Override
            protected void onPostExecute(FeatureLocation featureLocation) {
                super.onPostExecute(featureLocation);

                if (featureLocation != null) {
                    // The resolved location inherits the input's isMyLocation flag before it is
                    // handed back.
                    featureLocation.setIsMyLocation(inputLocation.isMyLocation());
                    listener.onLocationDetermined(inputLocation, featureLocation);
                } else {
                    listener.onLocationFailed(inputLocation);
                }
            }
        }.execute();
    }

    /**
     * Геокодировать координаты.
     *
     * @param context - контекст.
     * @param latitude - широта для геокодирования.
     * @param longitude - долгота для геокодирования.
     * @return геокодированный адрес.
     */
    @Deprecated
    public static FeatureLocation getGeoCodingLocation(Context context, double latitude, double longitude) {
        // Order: cache, then Geocoder, then web service; only a result from the last two is
        // written back. Any web exception or null answer returns null without caching.
        FeatureLocation resultFeatureLocation = null;
        ContentResolver resolver = context.getContentResolver();
        Geocoder geocoder = new Geocoder(context);

        // проверить кэш
        FeatureLocation featureLocation = searchCachedResult(resolver, latitude, longitude);
        // A cache hit returns at once and is not written again.
        if (featureLocation != null)
            return featureLocation;

        // геокодировать
        resultFeatureLocation = determineLocation(geocoder, latitude, longitude);
        // если с помощью Geocoder не удалось перейти на FeatureLocation
        if (resultFeatureLocation == null) {
            // берем интерпретацию с сайта Google
            try {
                resultFeatureLocation = getWebLocation(latitude, longitude);
                if (resultFeatureLocation == null) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        if (resultFeatureLocation != null) {
            cacheGeoCodingResult(resolver, resultFeatureLocation);
        }

        return resultFeatureLocation;
    }

    /**
     * Сохранить результат геокодирования в БД.
     *
     * @param resolver - контент резолвер для вставки данных в БД.
     * @param featureLocation - адрес после геокодирования для вставки.
     */
    public static void cacheGeoCodingResult(ContentResolver resolver, @NonNull FeatureLocation featureLocation) {
        // Inserts one row built by Location.getContentValues into the cached-location table.
        resolver.insert(YContentProvider.buildUri(Location.URI.CACHED_LOCATION.toString()), Location.getContentValues(featureLocation));
    }

    /**
     * Поиск готового результата геокодирования для заданных координат в БД.
     *
     * @param resolver - контент резолвер для запроса данных из БД.
     * @param latitude - широта для поиска результата геокодировании.
     * @param longitude - долгота для поиска результата геокодировании.
     * @return найденный адрес или null.
     */
    @Nullable
    @WorkerThread
    public static FeatureLocation searchCachedResult(ContentResolver resolver, double latitude, double longitude) {
        // Must run off the main thread, since it queries the content provider synchronously.
        FeatureLocation featureLocation = null;
        // Matches rows whose stored coordinates equal the string form of the given doubles, so
        // only exactly the same values hit; the first row wins.
        Cursor cursor = resolver.query(
                YContentProvider.buildUri(Location.URI.CACHED_LOCATION.toString()),
                null,
                "latitude  = ? AND longitude = ?",
                new String[]{String.valueOf(latitude), String.valueOf(longitude)},
                null
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                featureLocation = new FeatureLocation(cursor);
            }
            // The cursor is closed on both the hit and the miss path.
            cursor.close();
        }
        return featureLocation;
    }

    /**
     * Maps a Geocoder Address; returns null when getDescription finds no area or country for a
     * short description.
     */
    @Nullable
    private static FeatureLocation resultToFeatureLocation(@NonNull Address address) {
        String[] descrOfStreet = getDescription(address);
        String shortDescr = descrOfStreet[1];
        String description = descrOfStreet[0];
        if (TextUtils.isEmpty(shortDescr)) return null;
        String city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : "";
        // The street falls back to the feature name when the Address has no thoroughfare.
        String street = TextUtils.isEmpty(address.getThoroughfare()) ? address.getFeatureName() : address.getThoroughfare();
        FeatureLocation featureLocation = new FeatureLocation(address.getLatitude(), address.getLongitude());
        featureLocation.setDescription(description);
        featureLocation.setShortDescription(shortDescr);
        featureLocation.street = street;
        featureLocation.locality = city;
        featureLocation.admin = address.getAdminArea();
        featureLocation.subAdmin = address.getSubAdminArea();
        featureLocation.country = address.getCountryName();
        featureLocation.route = address.getThoroughfare();
        featureLocation.streetNumber = address.getSubThoroughfare();
        String streetNumber = address.getSubThoroughfare();
        // A parsed house map splits the sub-thoroughfare into house, block and building; otherwise
        // the raw value stays.
        Map<String, String> houseMap = StringUtils.parseHouse(streetNumber);
        if (houseMap != null) {
            featureLocation.streetNumber = houseMap.get("house");
            featureLocation.blockNumber = houseMap.get("block");
            featureLocation.building = houseMap.get("building");
        } else if (!TextUtils.isEmpty(streetNumber)) {
            featureLocation.streetNumber = streetNumber;
        }

        return featureLocation;
    }

    /**
     * Обратное геокодирование координат через Geocoder.
     */
    @WorkerThread
    public static FeatureLocation determineLocation(Geocoder geocoder, double latitude, double longitude) {
        // Asks for a single address; any exception is logged and gives null, which sends
        // getGeoCodingLocation to the web fallback.
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return resultToFeatureLocation(addresses.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * Полное описание и короткое описание.
     */
    private static String[] getDescription(Address address) {
        // Returns {full, short, thoroughfare}. Example: locality "Kazan", thoroughfare "Bauman
        // St", feature name "10" gives full "Kazan, Bauman St, 10" and short "Kazan"; a feature
        // name equal to the locality or thoroughfare is left out.
        StringBuilder fullDescriptionBuilder = new StringBuilder();
        StringBuilder shortDescriptionBuilder = new StringBuilder(); // короткое описание

        // основные компоненты
        String countryName = address.getCountryName(),
                cityName = address.getLocality(),
                adminArea = address.getAdminArea(),
                subAdminArea = address.getSubAdminArea(),
                thoroughfare = address.getThoroughfare();

        ArrayList<String> fullDescriptionArray = new ArrayList<>(3);

        if (TextUtils.isEmpty(cityName)) {
            if (TextUtils.isEmpty(subAdminArea)) {
                if (!TextUtils.isEmpty(adminArea)) {
                    fullDescriptionArray.add(adminArea);
                }
            } else {
                fullDescriptionArray.add(subAdminArea);
            }
        } else {
            fullDescriptionArray.add(cityName);
        }

        // The country is used only when no locality or administrative area exists, so the short
        // part is always one name or empty.
        if (fullDescriptionArray.size() == 0 && !TextUtils.isEmpty(countryName)) {
            fullDescriptionArray.add(countryName);
        }

        // в короткое описание пихаем полученный массив из административного правления разного уровня:
        // по приоритету либо cityName, либо subAdminArea, либо adminArea, иначе страна.
        for (int i = 0; i < fullDescriptionArray.size(); i++) {
            shortDescriptionBuilder.append(fullDescriptionArray.get(i));
            if (fullDescriptionArray.size() > 1 && i != fullDescriptionArray.size() - 1) {
                shortDescriptionBuilder.append(", ");
            }
        }

        // в описание - добавляем адрес thoroughfare
        if (!TextUtils.isEmpty(thoroughfare)) {
            fullDescriptionArray.add(thoroughfare);
        }

        // добавляем FeatureName, если он не совпадает с городом и улицей
        if (!TextUtils.isEmpty(address.getFeatureName())
                && !TextUtils.equals(address.getFeatureName(), address.getLocality())
                && !TextUtils.equals(address.getFeatureName(), thoroughfare)) {
            fullDescriptionArray.add(address.getFeatureName());
        }

        for (int i = 0; i < fullDescriptionArray.size(); i++) {
            fullDescriptionBuilder.append(fullDescriptionArray.get(i));
            if (fullDescriptionArray.size() > 1 && i != fullDescriptionArray.size() - 1) {
                fullDescriptionBuilder.append(", ");
            }
        }

        String shortDescription = shortDescriptionBuilder.toString();
        String fullDescription = fullDescriptionBuilder.toString();
        return new String[]{fullDescription, shortDescription, thoroughfare};
    }

    /**
     * True only when the result's "types" array holds exactly "street_address"; a missing array
     * gives false.
     */
    private static boolean isStreetAddress(JSONObject res) {
        JSONArray types = res.optJSONArray("types");
        if (types != null) {
            for (int i = 0; i < types.length(); i++) {
                if ("street_address".equals(types.optString(i))) {
                    return true;
                }
            }
        }

        return false;
    }

}
