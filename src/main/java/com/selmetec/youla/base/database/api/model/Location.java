/*
 * Declares a cached location table of coordinates and address text columns. It also provides a
 * parser case that copies fields from a "location" JSON object into ContentValues under names from
 * getFieldName. KEY_SET lists every table column except id. The parser fills only the coordinates,
 * description, manual address, exact-address flag and the two city values, so the street-level
 * columns stay unset by it.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.ParserCase;

import java.util.HashSet;

import org.json.JSONObject;

public final class Location extends YModel {
    /**
     * Fallback coordinates used when the JSON has no usable latitude or longitude.
     */
    public static final double DEFAULT_LAT = 0;
    public static final double DEFAULT_LNG = 0;

    public static final class FIELDS {
        public static final String ID = "id";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String DESCRIPTION = "description";
        public static final String MANUAL_ADDRESS = "manual_address";
        public static final String SHOW_EXACT_ADDRESS = "show_exact_address";
        public static final String SHORT_DESCRIPTION = "short_description";
        public static final String STREET = "street";
        public static final String LOCALITY = "locality";
        public static final String SUB_ADMIN = "sub_admin";
        public static final String CITY = "city";
        public static final String CITY_NAME = "city_name";
        public static final String ADMIN = "admin";
        public static final String ROUTE = "route";
        public static final String STREET_NUMBER = "street_number";
    }

    public static class URI {
        public static final Uri CACHED_LOCATION = Uri.parse("cached_location");
    }

    @Override protected void onAddFields(CreateTableBuilder builder) {
        // The id is an integer column and the coordinates use real fields. The remaining columns
        // are text up to 500 characters, plus one boolean flag.
        builder.addIntegerField(FIELDS.ID, true, true)
                .addRealField(FIELDS.LATITUDE)
                .addRealField(FIELDS.LONGITUDE)
                .addVarcharField(FIELDS.DESCRIPTION, 500, false)
                .addVarcharField(FIELDS.MANUAL_ADDRESS, 500, false)
                .addBooleanField(FIELDS.SHOW_EXACT_ADDRESS)
                .addVarcharField(FIELDS.SHORT_DESCRIPTION, 500, false)
                .addVarcharField(FIELDS.STREET, 500, false)
                .addVarcharField(FIELDS.LOCALITY, 500, false)
                .addVarcharField(FIELDS.SUB_ADMIN, 500, false)
                .addVarcharField(FIELDS.ADMIN, 500, false)
                .addVarcharField(FIELDS.ROUTE, 500, false)
                .addVarcharField(FIELDS.STREET_NUMBER, 500, false)
                .addVarcharField(FIELDS.CITY_NAME, 500, false);
    }

    /**
     * Holds all thirteen columns added in onAddFields other than id.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.LATITUDE);
        keys.add(FIELDS.LONGITUDE);
        keys.add(FIELDS.DESCRIPTION);
        keys.add(FIELDS.MANUAL_ADDRESS);
        keys.add(FIELDS.SHOW_EXACT_ADDRESS);
        keys.add(FIELDS.SHORT_DESCRIPTION);
        keys.add(FIELDS.STREET);
        keys.add(FIELDS.LOCALITY);
        keys.add(FIELDS.SUB_ADMIN);
        keys.add(FIELDS.ADMIN);
        keys.add(FIELDS.ROUTE);
        keys.add(FIELDS.STREET_NUMBER);
        keys.add(FIELDS.CITY_NAME);
        return keys;
    }

    public static final ParserCase parserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return "location";
        }

        @Override
        public void parse(ContentValues cv, Object obj) {
            // A null object leaves cv untouched; any other object that is not a JSONObject fails
            // the cast.
            if (obj == null) {
                return;
            }
            JSONObject json = (JSONObject) obj;
            // For {"latitude":55.7}, the latitude is 55.7 and the longitude falls back to
            // DEFAULT_LNG, 0. Missing strings become "" and a missing show_exact_address becomes
            // false. Street, locality, route and the other address parts are not written here.
            cv.put(getFieldName(FIELDS.LATITUDE), json.optDouble(FIELDS.LATITUDE, DEFAULT_LAT));
            cv.put(getFieldName(FIELDS.LONGITUDE), json.optDouble(FIELDS.LONGITUDE, DEFAULT_LNG));
            cv.put(getFieldName(FIELDS.DESCRIPTION), json.optString(FIELDS.DESCRIPTION));
            cv.put(getFieldName(FIELDS.MANUAL_ADDRESS), json.optString(FIELDS.MANUAL_ADDRESS));
            cv.put(getFieldName(FIELDS.SHOW_EXACT_ADDRESS), json.optBoolean(FIELDS.SHOW_EXACT_ADDRESS));
            cv.put(getFieldName(FIELDS.CITY), json.optString(FIELDS.CITY));
            cv.put(getFieldName(FIELDS.CITY_NAME), json.optString(FIELDS.CITY_NAME));
        }
    };

}
