/*
 * Defines the claim type table and turns one claim type JSON object into ContentValues for it.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.CreateTableBuilder;

import java.util.HashSet;

import org.json.JSONObject;

public class ClaimType extends YModel {

    static {
        generateKeys();
    }

    private static HashSet<String> generateKeys() {
        HashSet<String> strings = new HashSet<>();
        strings.add("id");
        strings.add("name");
        strings.add("description");
        strings.add("url");
        strings.add("order_idx");
        return strings;
    }

    /**
     * order_idx is supplied by the caller. If icon or icon.url is missing, the url is stored as "".
     */
    public static ContentValues putJSONObjectToCv(JSONObject object, int order_idx) {
        // A missing id becomes 0 and a missing name or description an empty string, the optInt and
        // optString defaults. Example: {"id": 3, "icon": {"url": {"and": "u"}}} gives id 3, name
        // "", description "", url "u".
        final ContentValues cv = new ContentValues();
        cv.put("id", object.optInt("id"));
        cv.put("name", object.optString("name"));
        cv.put("description", object.optString("description"));
        JSONObject icon = object.optJSONObject("icon");
        JSONObject url = icon != null ? icon.optJSONObject("url") : null;
        // Only the and key of the url object is read; other keys under url are ignored.
        cv.put("url", url != null ? url.optString("and") : "");
        cv.put("order_idx", order_idx);
        return cv;
    }

    /**
     * Creates five columns matching the keys built by generateKeys: id, name, description, url and
     * order_idx.
     */
    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("id", true, false);
        builder.addVarcharField("name", 100, false);
        builder.addVarcharField("description", 500, false);
        builder.addVarcharField("url", 500, false);
        builder.addIntegerField("order_idx");
    }
}
