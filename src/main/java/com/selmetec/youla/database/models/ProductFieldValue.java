/*
 * Declares the table of selected field values per product, keyed by product_id and slug_id. Its
 * rows are built and bulk-inserted by ProductField.saveFromJson at productFieldValuesUri.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

import org.json.JSONObject;

public class ProductFieldValue extends YModel {

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder
                .addIntColumn("local_id", true, true)
                .addStringColumn("product_id", 100, false)
                .addStringColumn("slug_id", 100, false)
                .addStringColumn("id", 100, false)
                .addStringColumn("value", 100, false)
        ;
    }

    public static final HashSet<String> ALL_KEYS = buildKeys();

    /**
     * ProductField.saveFromJson uses this case's key, "fields", to find the array in the product
     * JSON.
     */
    public static Parser.ArrayParserCase fieldsParser = new Parser.ArrayParserCase() {
        @Override
        public String getCaseKey() {
            return "fields";
        }

        @Override
        public void parseItem(ContentValues values, int index, Object object) {
            if (object instanceof JSONObject){
                JSONObject productField = (JSONObject) object;
                String fieldId = productField.optString("slug_id");
                String valueId = productField.optString("id");
                String value = productField.optString("value");
            }
        }

        @Override
        public int getMaxCount() {
            return Integer.MIN_VALUE;
        }
    };

    /**
     * Unlike the other models, this key set includes local_id. The other four keys are the same
     * names ProductField.buildValueValues puts into each row.
     */
    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("local_id");
        keys.add("product_id");
        keys.add("slug_id");
        keys.add("id");
        keys.add("value");
        return keys;
    }



    public static final class URI {
        public static final Uri productFieldValuesUri = Uri.parse("product_field_values");

    }
}
