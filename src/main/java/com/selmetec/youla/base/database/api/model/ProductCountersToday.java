/*
 * Reads the counters_today JSON object of a product and stores its views count under the name
 * getFieldName gives for views. A null object writes nothing.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;

import com.selmetec.youla.base.database.api.utils.ParserCase;

import org.json.JSONObject;

public class ProductCountersToday {
    public static final String FIELD = "counters_today";

    public static final ParserCase parserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return FIELD;
        }

        @Override
        public void parse(ContentValues contentValues, Object object) {
            if (object == null) return;

            JSONObject currentCase = (JSONObject) object;

            // optInt gives 0 when views is missing or not numeric, so a missing count is stored as
            // 0.
            contentValues.put(getFieldName(FIELDS.VIEWS), currentCase.optInt(FIELDS.VIEWS));
        }

    };

    public static final class FIELDS {
        public static final String VIEWS = "views";
    }
}
