/*
 * Turns org.json objects into Android ContentValues, keeping only keys found in a caller-supplied
 * set of allowed field names. A key with a ParserCase registered in a static map is handed to that
 * case, which writes whatever columns it needs. Other keys are stored directly: booleans stay
 * booleans and every other value is stored as its string form. parseArray applies parse to each
 * element of an array.
 */
package com.selmetec.youla.base.database.api;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.model.DeliveryTexts;
import com.selmetec.youla.base.database.api.model.Image;
import com.selmetec.youla.base.database.api.model.Location;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.ProductBadge;
import com.selmetec.youla.base.database.api.model.ProductBrandingKt;
import com.selmetec.youla.base.database.api.model.ProductCountersToday;
import com.selmetec.youla.base.database.api.model.ProductInfo;
import com.selmetec.youla.base.database.api.model.ProductSubway;
import com.selmetec.youla.base.database.api.model.User;
import com.selmetec.youla.base.database.api.utils.ParserCase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Parser {

    /**
     * Filled once when the class loads and not written afterwards; each entry is keyed by its
     * case's getCaseKey().
     */
    private static final HashMap<String, ParserCase> parserCases;

    static {
        parserCases = createParserCases();
    }


    /**
     * put replaces any earlier entry with the same key, so if two registered cases shared a key,
     * the one registered later would win.
     */
    private static void registerCase(HashMap<String, ParserCase> map, ParserCase parserCase) {
        map.put(parserCase.getCaseKey(), parserCase);
    }

    private static HashMap<String, ParserCase> createParserCases() {
        HashMap<String, ParserCase> map = new HashMap<>();

        registerCase(map, Image.parserCase);
        registerCase(map, Image.arrayParserCase);
        registerCase(map, Location.parserCase);

        registerCase(map, User.recipientParserCase);
        registerCase(map, User.ownerParserCase);
        registerCase(map, User.authorParserCase);
        registerCase(map, User.userParserCase);

        registerCase(map, Image.iconParserCase);

        registerCase(map, Product.productParserCase);

        registerCase(map, User.settingsParserCase);
        registerCase(map, User.storeParserCase);

        registerCase(map, ProductSubway.parserCase);
        registerCase(map, ProductInfo.parserCase);
        registerCase(map, ProductCountersToday.parserCase);
        registerCase(map, ProductBadge.parserCase);
        registerCase(map, DeliveryTexts.parserCase);
        registerCase(map, User.verificationParserCase);
        registerCase(map, ProductBrandingKt.getBrandingEntityParserCase());

        return map;
    }


    public static ContentValues[] parseArray(@Nullable JSONArray array, @NonNull HashSet<String> validFields) {
        // A null array gives an empty result rather than null.
        if (array == null) return new ContentValues[0];
        int length = array.length();
        ContentValues[] result = new ContentValues[length];
        for (int i = 0; i < length; i++) {
            // An element that is not a JSON object comes back as null and becomes an empty
            // ContentValues, so the result always has the same length as the input.
            JSONObject jsonObject = array.optJSONObject(i);
            result[i] = parse(jsonObject, validFields);
        }
        return result;
    }

    public static ContentValues parse(@Nullable JSONObject object, @NonNull HashSet<String> validFields) {

        ContentValues contentValues = new ContentValues();

        // A null object gives an empty ContentValues, never null.
        if (object == null) return contentValues;

        Iterator<String> keys = object.keys();

        for (; keys.hasNext(); ) {
            String key = keys.next();
            if (validFields.contains(key)) {
                // A key holding JSON null skips the normal path. Only the two keys handled below
                // write anything in that case, and any other null key leaves its column out
                // entirely.
                if (!object.isNull(key)) {
                    if (parserCases.containsKey(key)) {
                        ParserCase parserCase = parserCases.get(key);
                        parserCase.parse(contentValues, object.opt(key));
                    } else {
                        Object value = object.opt(key);
                        if (value instanceof Boolean) {
                            contentValues.put(key, (Boolean) value);
                        } else {
                            // Numbers and nested values without a registered case become strings
                            // here. For example, {"price": 1500} stores "1500" under "price", and
                            // a nested object is stored as its JSON text.
                            contentValues.put(key, object.optString(key));
                        }
                    }
                } else if (key.equals("blacklist_date_added")) {
                    // A null blacklist date is stored as 0 instead of being skipped.
                    contentValues.put("blacklist_date_added", 0);
                } else if (key.equals(ProductBadge.parserCase.getCaseKey())) {
                    // a null badge clears its stored fields
                    contentValues.put(ProductBadge.parserCase.getFieldName("title"), "");
                    contentValues.put(ProductBadge.parserCase.getFieldName("color_background"), "");
                    contentValues.put(ProductBadge.parserCase.getFieldName("color_text"), "");
                }
            }
        }
        return contentValues;
    }
}
