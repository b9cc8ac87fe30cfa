/*
 * Reads a product's counters_today object through a Parser.ParserCase and stores its views count
 * under the column name that getFieldName gives for views.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONObject;

public class ProductCountersToday {

    public static final Parser.ParserCase parserCase=new Parser.ParserCase() {

        @Override
        public void parse(ContentValues values, Object data) {
            JSONObject counter=(JSONObject)data;
            // A missing or non-numeric views value is stored as 0.
            values.put(getFieldName(FIELDS.VIEWS), counter.optInt(FIELDS.VIEWS));
        }

        @Override
        public String getCaseKey() {
            return "counters_today";
        }
    };

    public static class FIELDS{
        public static final String VIEWS = "views";
    }
}
