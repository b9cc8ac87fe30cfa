/*
 * Copies the subway JSON object of a product into five string values on the product's
 * ContentValues, each under the name getFieldName gives for its key. Four are plain strings. The
 * icon value is dug out of a nested object. A null object writes nothing.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.database.api.utils.ParserCase;

import org.json.JSONObject;

public class ProductSubway {
    public static final ParserCase parserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return "subway";
        }

        @Override
        public void parse(@NonNull ContentValues contentValues, Object object) {
            if (object == null) return;

            JSONObject currentCase = (JSONObject) object;

            contentValues.put(getFieldName(FIELDS.TITLE), currentCase.optString(FIELDS.TITLE));
            contentValues.put(getFieldName(FIELDS.NAME), currentCase.optString(FIELDS.NAME));
            contentValues.put(getFieldName(FIELDS.COLOR), currentCase.optString(FIELDS.COLOR));
            contentValues.put(getFieldName(FIELDS.DISTANCE), currentCase.optString(FIELDS.DISTANCE));

            // Starts empty so the icon column is always written, even when any step of the icon,
            // url, and path is missing.
            String iconUrl = "";
            if (currentCase.has(FIELDS.ICON)) {
                JSONObject icon = currentCase.optJSONObject(FIELDS.ICON);
                if (icon != null && icon.has("url")) {
                    JSONObject url = icon.optJSONObject("url");
                    // Only the and entry of the url object is taken; for
                    // {"icon":{"url":{"and":"x"}}} the stored icon is "x", and without it the
                    // value stays "".
                    if (url != null && url.has("and")) {
                        iconUrl = url.optString("and");
                    }
                }
            }

            contentValues.put(getFieldName(FIELDS.ICON), iconUrl);
        }
    };

    public static final class FIELDS {
        public static final String TITLE = "title";
        public static final String NAME = "name";
        public static final String ICON = "icon";
        public static final String COLOR = "color";
        public static final String DISTANCE = "distance";
    }
}
