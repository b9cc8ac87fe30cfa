/*
 * Defines the location table and two ways to fill it: a parser case for a location JSON object and
 * a direct conversion from a FeatureLocation. The parser case writes coordinates, description, the
 * exact-address flag, city and city_name through getFieldName, while getContentValues writes plain
 * column names from the FeatureLocation fields.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.FeatureLocation;

import java.util.HashSet;

import org.json.JSONObject;

public final class Location extends YModel {

    static {
        generateKeys();
    }

    private static HashSet<String> generateKeys() {
        HashSet<String> strings = new HashSet<>();
        strings.add("latitude");
        strings.add("longitude");
        strings.add("description");
        strings.add("show_exact_address");
        strings.add("short_description");
        strings.add("street");
        strings.add("locality");
        strings.add("sub_admin");
        strings.add("admin");
        strings.add("country");
        strings.add("route");
        strings.add("street_number");
        strings.add("city_name");
        return strings;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("id", true, true);
        builder.addRealField("latitude");
        builder.addRealField("longitude");
        builder.addVarcharField("description", 500, false);
        builder.addBooleanField("show_exact_address");
        builder.addVarcharField("short_description", 500, false);
        builder.addVarcharField("street", 500, false);
        builder.addVarcharField("locality", 500, false);
        builder.addVarcharField("sub_admin", 500, false);
        builder.addVarcharField("admin", 500, false);
        builder.addVarcharField("country", 500, false);
        builder.addVarcharField("route", 500, false);
        builder.addVarcharField("street_number", 500, false);
        builder.addVarcharField("city_name", 500, false);
    }

    public final static Parser.ParserCase parserCase = new Parser.ParserCase() {

        @Override
        public void parse(ContentValues cv, Object object) {
            // The object is cast without a type check, so a value that is not a JSONObject throws
            // ClassCastException.
            JSONObject location = (JSONObject) object;
            // Missing coordinates become 0 rather than NaN, through the explicit optDouble
            // default.
            cv.put(getFieldName("latitude"), location.optDouble("latitude", 0));
            cv.put(getFieldName("longitude"), location.optDouble("longitude", 0));
            cv.put(getFieldName("description"), location.optString("description"));
            // optBoolean gives false when the key is missing or not a boolean.
            cv.put(getFieldName("show_exact_address"), location.optBoolean("show_exact_address"));
            cv.put(getFieldName("city"), location.optString("city"));
            cv.put(getFieldName("city_name"), location.optString("city_name"));
        }

        @Override
        public String getCaseKey() {
            return "location";
        }
    };

    /**
     * Row of the cached geocoding table for a FeatureLocation, the same columns the newer
     * GeoCoderRepository writes. Coordinates are kept as they are, since searchCachedResult
     * matches them exactly.
     */
    public static ContentValues getContentValues(FeatureLocation location) {
        // Keys are bare column names with no getFieldName mapping; each FeatureLocation field maps
        // to one column, for example lat to latitude and shortDescription to short_description.
        ContentValues cv = new ContentValues();
        cv.put("latitude", location.lat);
        cv.put("longitude", location.lng);
        cv.put("description", location.description);
        cv.put("short_description", location.shortDescription);
        cv.put("street", location.street);
        cv.put("locality", location.locality);
        cv.put("show_exact_address", location.showExactAddress);
        cv.put("admin", location.admin);
        cv.put("sub_admin", location.subAdmin);
        cv.put("country", location.country);
        cv.put("route", location.route);
        cv.put("street_number", location.streetNumber);
        return cv;
    }

    public static class URI {
        /**
         * Relative URI used for the cached location rows.
         */
        public static final Uri CACHED_LOCATION = Uri.parse("cached_location");
    }

}
