/*
 * Flattens the badge JSON object of a product into three string values on the product's
 * ContentValues, each stored under the name getFieldName gives for its key. A null object leaves
 * the ContentValues unchanged.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;

import com.selmetec.youla.base.database.api.utils.ParserCase;

import org.json.JSONObject;

public class ProductBadge {
    public static final ParserCase parserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return "badge";
        }

        @Override
        public void parse(ContentValues contentValues, Object object) {
            if (object == null) return;

            JSONObject currentCase = (JSONObject) object;

            // optString yields an empty string for a missing key, so an absent title or color is
            // stored as "" rather than null.
            contentValues.put(getFieldName(FIELDS.TITLE), currentCase.optString(FIELDS.TITLE));
            contentValues.put(getFieldName(FIELDS.COLOR_BACKGROUND), currentCase.optString(FIELDS.COLOR_BACKGROUND));
            contentValues.put(getFieldName(FIELDS.COLOR_TEXT), currentCase.optString(FIELDS.COLOR_TEXT));
        }
    };

    public static final class FIELDS {
        public static final String TITLE = "title";
        public static final String COLOR_BACKGROUND = "color_background";
        public static final String COLOR_TEXT = "color_text";
    }
}
