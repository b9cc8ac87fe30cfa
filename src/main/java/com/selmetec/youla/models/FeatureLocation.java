/*
 * Represents a map point with full and short descriptions, optional address parts and a few flags.
 * It converts that point to and from several forms: Gson fields marked with Expose, database
 * cursor rows, Parcel, JSON for requests and user settings, and LatLng. The Parcel constructor and
 * writeToParcel must list the fields in the same order, because Parcel reads values back by
 * position. toJson, getAddressString and the settings helpers each choose between the two
 * descriptions and fall back to one when the other is empty. equals and hashCode cover every
 * stored field, whereas equalsCoords compares the coordinates alone.
 */
package com.selmetec.youla.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.CursorsKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureLocation implements Parcelable {
	public static final String INTENT_KEY = "feature_location_intent_key";
	/**
	 * Grey applied by getAddressString to the part of description that follows shortDescription;
	 * it is parsed once, when the class loads.
	 */
	private static int secColor = Color.parseColor("#858a92");

	@Expose
	@SerializedName(KEYS.LAT)
	public double lat;
	@Expose
	@SerializedName(KEYS.LNG)
	public double lng;

	@Expose
	@SerializedName(KEYS.DESCRIPTION)
	public String description;

	/**
	 * When Gson honours Expose, this value is read from JSON but never written out.
	 */
	@Expose(serialize = false)
	@SerializedName(KEYS.CITY_ID)
	public String cityId;
	@Expose
	@SerializedName(KEYS.SHOW_EXACT_ADDRESS)
	public boolean showExactAddress;

	/**
	 * The address parts below carry no Expose, so Gson set up to honour Expose skips them; they
	 * move through the cursor, parcel, clone and toJson paths instead.
	 */
	public String street;
	public String blockNumber;
	public String building;
	public String locality;
	@Nullable
	public String admin;
	@Nullable
	public String subAdmin;
	@Nullable
	public String country;
	@Nullable
	public String route;
	@Nullable
	public String streetNumber;
	@Nullable
	public String postalCode;

	/**
	 * The client-side flags and text below are read by Gson but never serialized by it.
	 */
	@Expose(serialize = false)
	public boolean isMyLocation = false;
	@Expose(serialize = false)
	public boolean isStreetAddress = false;
	@Expose(serialize = false)
	public String shortDescription;

	public FeatureLocation() {
	}

	public FeatureLocation(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	/**
	 * Reads each column by name, and absent or null text comes back as null. cityId, isMyLocation
	 * and isStreetAddress are not read from the row and keep their defaults.
	 */
	public FeatureLocation(Cursor cursor) {
		this.lat = CursorsKt.getDouble(cursor, KEYS.LAT);
		this.lng = CursorsKt.getDouble(cursor, KEYS.LNG);
		this.description = CursorsKt.getStringOrNull(cursor, KEYS.DESCRIPTION);
		this.showExactAddress = CursorsKt.getBoolean(cursor, KEYS.SHOW_EXACT_ADDRESS);

		this.shortDescription = CursorsKt.getStringOrNull(cursor, "short_description");
		this.street = CursorsKt.getStringOrNull(cursor, "street");
		this.blockNumber = CursorsKt.getStringOrNull(cursor, "block_number");
		this.building = CursorsKt.getStringOrNull(cursor, "building");
		this.locality = CursorsKt.getStringOrNull(cursor, "locality");
		this.admin = CursorsKt.getStringOrNull(cursor, "admin");
		this.subAdmin = CursorsKt.getStringOrNull(cursor, "sub_admin");
		this.country = CursorsKt.getStringOrNull(cursor, "country");
		this.route = CursorsKt.getStringOrNull(cursor, "route");
		this.streetNumber = CursorsKt.getStringOrNull(cursor, "street_number");
		this.postalCode = CursorsKt.getStringOrNull(cursor, "postal_code");
	}

	/**
	 * The reads must follow writeToParcel exactly. Booleans arrive as ints, and any positive value
	 * reads as true.
	 */
	protected FeatureLocation(Parcel in) {
		lat = in.readDouble();
		lng = in.readDouble();
		description = in.readString();
		shortDescription = in.readString();
		isMyLocation = in.readInt() > 0;

		street = in.readString();
		blockNumber = in.readString();
		building = in.readString();
		isStreetAddress = in.readInt() > 0;
		cityId = in.readString();
		locality = in.readString();
		showExactAddress = in.readInt() > 0;

		admin = in.readString();
		subAdmin = in.readString();
		country = in.readString();
		route = in.readString();
		streetNumber = in.readString();
		postalCode = in.readString();
	}

	public FeatureLocation(@NonNull LatLng location) {
		this.lat = location.latitude;
		this.lng = location.longitude;
	}

	public FeatureLocation(@NonNull Location location) {
		this.lat = location.getLatitude();
		this.lng = location.getLongitude();
	}

	public FeatureLocation(@NonNull Location location, boolean isMyLocation) {
		this.lat = location.getLatitude();
		this.lng = location.getLongitude();
		this.isMyLocation = isMyLocation;
	}

	/**
	 * The geo object's name fills both descriptions and the locality.
	 */
	public FeatureLocation(GeoObject geoObject) {
		lat = geoObject.getCoords().getLat();
		lng = geoObject.getCoords().getLng();
		description = geoObject.getName();
		shortDescription = geoObject.getName();
		locality = geoObject.getName();
	}

	public void setIsMyLocation(boolean isMy){
		this.isMyLocation = isMy;
	}

	/**
	 * True only for exactly 0,0. The NaN coordinates that getLocationFromUserSettingsJSON can
	 * produce do not count here; isEmpty checks for those.
	 */
	public boolean isEmptyLatLng(){
		return lat == 0 && lng == 0;
	}

	/**
	 * Returns null for null input. cityId and isStreetAddress are not copied and stay null and
	 * false, so the clone can be unequal to its source under equals.
	 */
	public static FeatureLocation clone(FeatureLocation location){
		if(location == null)
			return null;

		FeatureLocation clone = new FeatureLocation();
		clone.setLng(location.getLng());
		clone.setLat(location.getLat());
		clone.setDescription(location.getDescription());
		clone.setShortDescription(location.getShortDescription());
		clone.setIsMyLocation(location.isMyLocation());
		clone.showExactAddress = location.showExactAddress;

		clone.street = location.street;
		clone.blockNumber = location.blockNumber;
		clone.building = location.building;
		clone.locality = location.locality;
		clone.admin = location.admin;
		clone.subAdmin = location.subAdmin;
		clone.country = location.country;
		clone.route = location.route;
		clone.streetNumber = location.streetNumber;
		clone.postalCode = location.postalCode;

		return clone;
	}

	public boolean isMyLocation() {
		return isMyLocation;
	}

	/**
	 * Uses exact double equality and ignores all text and flags, so null input gives false.
	 */
	public boolean equalsCoords(FeatureLocation location) {
		return location != null && location.getLng() == this.lng && location.getLat() == this.lat;
	}

	public boolean showExactAddress() {
		return showExactAddress;
	}

	public LatLng toLatLng() {
		return new LatLng(this.lat, this.lng);
	}

	/**
	 * Values used by getDefaultLocation. The float zeros widen to 0.0 doubles, which makes
	 * isDefault and isEmptyLatLng true for the result.
	 */
	public final static class DEFAULT_LOCATION {

		public final static float LAT = 0.000000f;
		public final static float LNG = 0.000000f;
		public final static String DESCRIPTION = "";
		public final static String SHORT_DESCRIPTION = "";
		public final static boolean IS_MY_LOCATION = true;
		public final static String STREET = "";
		public final static String BLOCK_NUMBER = "";
		public final static String BUILDING = "";
		public final static String LOCALITY = "";
		public final static String ADMIN = "";
		public final static String SUB_ADMIN = "";
		public final static String ROUTE = "";
		public final static String COUNTRY = "";
		public final static String STREET_NUMBER = "";
		public final static String POSTAL_CODE = "";
		public final static String HOUSE_NUMBER = "";
		public final static boolean SHOW_EXACT_ADDRESS = false;
	}

	/**
	 * Every text field comes out empty rather than null and isMyLocation is true; cityId and
	 * isStreetAddress keep their field defaults.
	 */
	public static FeatureLocation getDefaultLocation(){
		FeatureLocation location = new FeatureLocation();
		location.lat = DEFAULT_LOCATION.LAT;
		location.lng = DEFAULT_LOCATION.LNG;
		location.description = DEFAULT_LOCATION.DESCRIPTION;
		location.shortDescription = DEFAULT_LOCATION.SHORT_DESCRIPTION;
		location.isMyLocation = DEFAULT_LOCATION.IS_MY_LOCATION;
		location.street = DEFAULT_LOCATION.STREET;
		location.blockNumber = DEFAULT_LOCATION.BLOCK_NUMBER;
		location.building = DEFAULT_LOCATION.BUILDING;
		location.locality = DEFAULT_LOCATION.LOCALITY;
		location.admin = DEFAULT_LOCATION.ADMIN;
		location.subAdmin = DEFAULT_LOCATION.SUB_ADMIN;
		location.route = DEFAULT_LOCATION.ROUTE;
		location.country = DEFAULT_LOCATION.COUNTRY;
		location.streetNumber = DEFAULT_LOCATION.STREET_NUMBER;
		location.postalCode = DEFAULT_LOCATION.POSTAL_CODE;
		location.showExactAddress = DEFAULT_LOCATION.SHOW_EXACT_ADDRESS;

		return location;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor; any field added or moved must change in both
		// places.
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(description);
		dest.writeString(shortDescription);
		dest.writeInt(isMyLocation ? 1 : 0);
		dest.writeString(street);
		dest.writeString(blockNumber);
		dest.writeString(building);
		dest.writeInt(isStreetAddress ? 1 : 0);
		dest.writeString(cityId);
		dest.writeString(locality);
		dest.writeInt(showExactAddress ? 1 : 0);
		dest.writeString(admin);
		dest.writeString(subAdmin);
		dest.writeString(country);
		dest.writeString(route);
		dest.writeString(streetNumber);
		dest.writeString(postalCode);
	}

	/**
	 * preferDescription decides which description wins. The other one is used only when the
	 * preferred one is null or empty; for example, with an empty description and shortDescription
	 * "Main St 5", both settings send "Main St 5". JSONObject.put rejects NaN or infinite doubles
	 * with a JSONException, so a location built from settings without a latitude makes this method
	 * throw.
	 */
	public JSONObject toJson(boolean preferDescription) throws JSONException {
		JSONObject json = new JSONObject();
		json.put(KEYS.LAT, lat);
		json.put(KEYS.LNG, lng);
		json.put(KEYS.SHOW_EXACT_ADDRESS, showExactAddress);
		if (preferDescription){
			json.put(KEYS.DESCRIPTION, TextUtils.isEmpty(description) ? shortDescription : description);
		} else {
			json.put(KEYS.DESCRIPTION, TextUtils.isEmpty(shortDescription) ? description : shortDescription);
		}

		JSONObject component = new JSONObject();

		// JSONObject.put with a null value removes the key, so missing address parts are simply
		// absent from components. street, blockNumber, building and postalCode are never sent.
		component.put(KEYS.LOCALITY, locality);
		component.put(KEYS.SUB_ADMIN, subAdmin);
		component.put(KEYS.ADMIN, admin);
		component.put(KEYS.COUNTRY, country);
		component.put(KEYS.ROUTE, route);
		component.put(KEYS.STREET_NUMBER, streetNumber);

		json.put(KEYS.COMPONENTS, component);

		return json;
	}

	/**
	 * If one description is empty, the other is returned as is. If both are present,
	 * showOnlyAddress is set and description starts with shortDescription, the remainder after the
	 * prefix is greyed; for example, short "Main St 5" and full "Main St 5, Springfield" greys ",
	 * Springfield". In every other case the plain description comes back.
	 */
	public CharSequence getAddressString(boolean showOnlyAddress) {
		if (TextUtils.isEmpty(description)) return shortDescription;
		if (TextUtils.isEmpty(shortDescription)) return description;
		if (showOnlyAddress && description.startsWith(shortDescription)) {
			final Spannable spannable = new SpannableString(description);
			spannable.setSpan(new ForegroundColorSpan(secColor),
					shortDescription.length(),
					description.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return spannable;
		}
		return description;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}


	/**
	 * Key names shared by JSON, Gson and the cursor columns. The private keys are used only inside
	 * this class, to build the components object.
	 */
	public class KEYS {
		public final static String CITY_ID = "city";
		public final static String LAT = "latitude";
		public final static String LNG = "longitude";
		public final static String DESCRIPTION = "description";
		public final static String SHOW_EXACT_ADDRESS = "show_exact_address";

		private final static String LOCALITY = "locality";
		private final static String ADMIN = "admin";
		private final static String SUB_ADMIN = "sub_admin";

		private final static String COUNTRY = "country";
		private final static String COMPONENTS = "components";
		private final static String ROUTE = "route";
		private final static String STREET_NUMBER = "street_number";

	}

	/**
	 * Same test as isEmptyLatLng: true only at exactly 0,0.
	 */
	public boolean isDefault(){
		return lat == 0 && lng == 0;
	}

	/**
	 * A NaN latitude marks coordinates that were missing from the settings JSON, because optDouble
	 * returns NaN for an absent key.
	 */
	public boolean isEmpty(){
		return Double.isNaN(lat);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setShowExactAddress(boolean show){
		this.showExactAddress = show;
	}

	/**
	 * True when either description is missing or both hold the same text, meaning there is no
	 * separate short and full form.
	 */
	public boolean isNeedUpdateDescription(){
		return TextUtils.isEmpty(shortDescription) || TextUtils.isEmpty(description) || shortDescription.equals(description);
	}

	public boolean isEmptyDescription(){
		return TextUtils.isEmpty(shortDescription) && TextUtils.isEmpty(description);
	}


	/**
	 * Sends only the short description, unlike toJson, which falls back between the two.
	 */
	public JSONObject getLocationSettingsJson() throws JSONException {
		JSONObject settings = new JSONObject();
		settings.put("latitude", getLat());
		settings.put("longitude", getLng());
		settings.put("description", getShortDescription());
		return settings;
	}

	/**
	 * Always marks the result as the user's own location. With null input the coordinates stay 0,0
	 * and the texts stay null. With a JSON object, missing numbers become NaN and missing strings
	 * become empty, because of how optDouble and optString behave.
	 */
	public static FeatureLocation getLocationFromUserSettingsJSON(JSONObject settingsJson){

		FeatureLocation location = new FeatureLocation();
		location.setIsMyLocation(true);

		if(settingsJson != null){
			location.lat = settingsJson.optDouble("latitude");
			location.lng = settingsJson.optDouble("longitude");
			location.setShortDescription(settingsJson.optString("description"));
			location.setDescription("");
			location.showExactAddress = settingsJson.optBoolean("show_exact_address");
			location.cityId = settingsJson.optString("city");
		}

		return location;
	}

	/**
	 * Swaps values that TypeFormatter.isNullText flags for empty strings, so later isEmpty checks
	 * and string concatenation see "" instead.
	 */
	public void normalizeDescriptions(){
		if (TypeFormatter.isNullText(description)) setDescription("");
		if (TypeFormatter.isNullText(shortDescription)) setShortDescription("");
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public boolean isStreetAddress() {
		return isStreetAddress;
	}

	public void setStreetAddress(boolean streetAddress) {
		isStreetAddress = streetAddress;
	}

	/**
	 * Returns an empty string at 0,0 or for a NaN latitude. Otherwise it prints four decimals with
	 * English locale so the separator is a dot; for example, 55.75583 and 37.6173 give "55.7558,
	 * 37.6173".
	 */
	public String getCoordsString() {
		return isEmptyLatLng() || isEmpty()
				? ""
				: String.format(Locale.ENGLISH, "%.4f, %.4f", lat, lng);
	}

	@Override
	public String toString() {
		return "FeatureLocation{" +
				"lat=" + lat +
				", lng=" + lng +
				'}';
	}

	/**
	 * Stores a JSON object's description under "location" plus "description", the key
	 * locationdescription, and uses an empty string when it is absent. Any non-JSON object adds
	 * nothing.
	 */
	public static final Parser.ParserCase locationParserCase = new Parser.ParserCase() {
		@Override
		public void parse(ContentValues values, Object obj) {
			if (obj instanceof JSONObject){
				values.put(getCaseKey() + KEYS.DESCRIPTION, ((JSONObject)obj).optString(KEYS.DESCRIPTION, ""));
			}
		}
		@Override
		public String getCaseKey() {
			return "location";
		}
	};

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String city_id) {
		this.cityId = city_id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FeatureLocation location = (FeatureLocation) o;

		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
		// doubleToLongBits in hashCode so that equal objects still hash alike.
		if (Double.compare(location.lat, lat) != 0) return false;
		if (Double.compare(location.lng, lng) != 0) return false;
		if (showExactAddress != location.showExactAddress) return false;
		if (isMyLocation != location.isMyLocation) return false;
		if (isStreetAddress != location.isStreetAddress) return false;
		if (description != null ? !description.equals(location.description) : location.description != null)
			return false;
		if (cityId != null ? !cityId.equals(location.cityId) : location.cityId != null)
			return false;
		if (shortDescription != null ? !shortDescription.equals(location.shortDescription) : location.shortDescription != null)
			return false;
		if (street != null ? !street.equals(location.street) : location.street != null)
			return false;
		if (blockNumber != null ? !blockNumber.equals(location.blockNumber) : location.blockNumber != null)
			return false;
		if (building != null ? !building.equals(location.building) : location.building != null)
			return false;
		if (locality != null ? !locality.equals(location.locality) : location.locality != null)
			return false;
		if (admin != null ? !admin.equals(location.admin) : location.admin != null)
			return false;
		if (subAdmin != null ? !subAdmin.equals(location.subAdmin) : location.subAdmin != null)
			return false;
		if (country != null ? !country.equals(location.country) : location.country != null)
			return false;
		if (route != null ? !route.equals(location.route) : location.route != null)
			return false;
		if (postalCode != null ? !postalCode.equals(location.postalCode) : location.postalCode != null)
			return false;
		return streetNumber != null ? streetNumber.equals(location.streetNumber) : location.streetNumber == null;

	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		// Folds each double's 64 bits into 32 by xoring the high and low halves, then mixes in
		// every field that equals compares, with factor 31.
		temp = Double.doubleToLongBits(lat);
		result = (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(lng);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (cityId != null ? cityId.hashCode() : 0);
		result = 31 * result + (showExactAddress ? 1 : 0);
		result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
		result = 31 * result + (isMyLocation ? 1 : 0);
		result = 31 * result + (isStreetAddress ? 1 : 0);
		result = 31 * result + (street != null ? street.hashCode() : 0);
		result = 31 * result + (blockNumber != null ? blockNumber.hashCode() : 0);
		result = 31 * result + (building != null ? building.hashCode() : 0);
		result = 31 * result + (locality != null ? locality.hashCode() : 0);
		result = 31 * result + (admin != null ? admin.hashCode() : 0);
		result = 31 * result + (subAdmin != null ? subAdmin.hashCode() : 0);
		result = 31 * result + (country != null ? country.hashCode() : 0);
		result = 31 * result + (route != null ? route.hashCode() : 0);
		result = 31 * result + (streetNumber != null ? streetNumber.hashCode() : 0);
		result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
		return result;
	}

	/**
	 * Parcel uses this to rebuild instances through the protected Parcel constructor.
	 */
	public static final Creator<FeatureLocation> CREATOR = new Creator<FeatureLocation>() {
		@Override
		public FeatureLocation createFromParcel(Parcel in) {
			return new FeatureLocation(in);
		}

		@Override
		public FeatureLocation[] newArray(int size) {
			return new FeatureLocation[size];
		}
	};
}
