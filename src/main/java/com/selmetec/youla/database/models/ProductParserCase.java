/*
 * Copies a product JSON object into ContentValues, storing each key under the column name
 * getFieldName maps it to, using org.json defaults for absent keys, and adding only the first
 * image's URL.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProductParserCase extends Parser.ParserCase {
    @Override
    public String getCaseKey() {
        return "product";
    }

    @Override
    public void parse(ContentValues values, Object object) {
        // The cast is unchecked, so passing anything other than a JSONObject throws
        // ClassCastException.
        JSONObject product = (JSONObject) object;
        values.put(getFieldName("id"), product.optString("id"));
        values.put(getFieldName("name"), product.optString("name"));
        // A missing or non-numeric price becomes NaN; missing flags below become false and missing
        // dates 0.
        values.put(getFieldName("price"), product.optDouble("price"));
        values.put(getFieldName("is_sold"), product.optBoolean("is_sold"));
        values.put(getFieldName("is_deleted"), product.optBoolean("is_deleted"));
        values.put(getFieldName("is_blocked"), product.optBoolean("is_blocked"));
        values.put(getFieldName("is_archived"), product.optBoolean("is_archived"));
        values.put(getFieldName("is_expiring"), product.optBoolean("is_expiring"));
        values.put(getFieldName("date_sold"), product.optLong("date_sold"));
        values.put(getFieldName("date_blocked"), product.optLong("date_blocked"));
        values.put(getFieldName("date_deleted"), product.optLong("date_deleted"));
        values.put(getFieldName("date_archivation"), product.optLong("date_archivation"));

        // An absent or null images value, a non-array, or an empty array leaves the image column
        // unset.
        if (!product.isNull("images")) {
            JSONArray images = product.optJSONArray("images");
            JSONObject firstImage = images == null ? null : images.optJSONObject(0);
            if (firstImage != null) {
                String imageUrl = firstImage.optString("url");
                values.put(getFieldName("image"), imageUrl);
            }
        }
    }
}
