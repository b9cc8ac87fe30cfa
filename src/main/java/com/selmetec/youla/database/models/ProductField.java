/*
 * Stores a product's fields and their selected values in two tables. saveFromJson walks the
 * product JSON's "fields" array and parses each item's nested "field" object into a field row
 * stamped with the product id. When a field also has a slug_id and a "values" array, it builds
 * value rows through buildValueValues. All value rows are bulk-inserted at productFieldValuesUri
 * before the field rows go to productFieldsUri.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.parser.Parser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class ProductField extends YModel {

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder
                .addIntColumn("local_id", true, true)
                .addIntColumn("id", false, false)
                .addStringColumn(FIELDS.imageUrl, 1000, false)
                .addStringColumn("product_id", 100, false)
                .addStringColumn("parent_id", 100, false)
                .addStringColumn("name", 100, false)
                .addStringColumn("type", 100, false)
                .addStringColumn("slug_id", 100, false)
        ;
    }

    public static final HashSet<String> ALL_KEYS = buildKeys();

    public static void saveFromJson(JSONObject productJson, YContentResolver resolver, String productId) throws JSONException {
        // getJSONArray throws JSONException when "fields" is missing or is not an array, so the
        // method fails rather than saving nothing.
        JSONArray fieldsArray = productJson.getJSONArray(ProductFieldValue.fieldsParser.getCaseKey());
        if (fieldsArray != null){
            List<ContentValues> values = new ArrayList<>();
            // One slot per JSON item keeps each field row at the index of its source item. Value
            // rows go into a list instead, because one item can yield zero or many.
            ContentValues[] insertValues = new ContentValues[fieldsArray.length()];
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject fieldValueObject = (JSONObject) fieldsArray.get(i);
                JSONObject fieldObject = fieldValueObject.optJSONObject("field");
                JSONArray fieldsArrays = fieldValueObject.optJSONArray("values");
                if (fieldObject != null){
                    ContentValues fieldValues = Parser.parse(fieldObject, ProductField.ALL_KEYS);
                    // Set after parsing, so the caller's productId wins over any product_id found
                    // in the JSON.
                    fieldValues.put("product_id", productId);
                    // ContentValues.get returns null both for a missing key and for a stored null.
                    // putNull makes the key present with a null value in either case, so every
                    // field row carries parent_id.
                    if (fieldValues.get("parent_id") == null) fieldValues.putNull("parent_id");
                    insertValues[i] = fieldValues;
                    // The slug_id links a field to its value rows, so a field with an empty
                    // slug_id gets no value rows even if it has values.
                    if (fieldsArrays != null && !TextUtils.isEmpty(fieldObject.optString("slug_id"))) {
                        values.addAll(buildValueValues(fieldsArrays, productId, fieldObject.optString("slug_id")));
                    }
                }
            }
            resolver.bulkInsert(ProductFieldValue.URI.productFieldValuesUri, values.toArray(new ContentValues[values.size()]));
            resolver.bulkInsert(URI.productFieldsUri, insertValues);
        }
    }

    /**
     * For example, values [{"selected_value": {"id": "5", "value": "red"}}, {}] with fieldId
     * "color" yield one row {product_id, slug_id: "color", id: "5", value: "red"}. Entries without
     * a selected_value, or whose selected_value lacks id or value, are skipped.
     */
    private static List<ContentValues> buildValueValues(JSONArray fieldsArrays, String productId, String fieldId) {
        List<ContentValues> result = new ArrayList<>(fieldsArrays.length());
        for (int iii=0; iii<fieldsArrays.length(); iii++){
            JSONObject fieldValue = fieldsArrays.optJSONObject(iii);
            JSONObject selectedValue = fieldValue.optJSONObject("selected_value");
            if (selectedValue != null) {
                if (selectedValue.has("id") && selectedValue.has("value")){
                    ContentValues values = new ContentValues();
                    values.put("product_id", productId);
                    values.put("slug_id", fieldId);
                    values.put("id", selectedValue.optString("id"));
                    values.put("value", selectedValue.optString("value"));
                    result.add(values);
                }
            }
        }
        return result;
    }

    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("id");
        keys.add("parent_id");
        keys.add("product_id");
        keys.add("name");
        keys.add("type");
        keys.add("slug_id");
        keys.add(Image.parserCase.getCaseKey());
        return keys;
    }


    public static final class URI {
        public static final Uri productFieldsUri = Uri.parse("product_fields");
    }
    public static final class FIELDS {
        public static final String imageUrl = Image.parserCase.getFieldName("url");
    }

}
