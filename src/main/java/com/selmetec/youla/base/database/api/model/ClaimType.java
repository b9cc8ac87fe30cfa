/*
 * Maps claim-type JSON objects to ContentValues rows and declares the matching table columns
 * through YModel's onAddFields hook. putJSONObjectToCv flattens one JSON object, pulling the image
 * url out of the nested icon object and attaching the caller's position as order_idx.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

import java.util.HashSet;

import org.json.JSONObject;

public class ClaimType extends YModel {
    /**
     * Holds the five column names that putJSONObjectToCv writes, built once when the class loads.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys(){
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.ID);
        keys.add(FIELDS.NAME);
        keys.add(FIELDS.DESCRIPTION);
        keys.add(FIELDS.IMG_URL);
        keys.add(FIELDS.ORDER_IDX);
        return keys;
    }

    /**
     * A missing id becomes 0 and a missing name or description becomes "", following org.json's
     * opt defaults. For example, {"id":5,"name":"Spam"} with orderId 2 yields id 5, name "Spam",
     * description "", url "" and order_idx 2.
     */
    public static ContentValues putJSONObjectToCv(JSONObject object, int orderId){
        ContentValues contentValues = new ContentValues();
        contentValues.put(ClaimType.FIELDS.ID, object.optInt(ClaimType.FIELDS.ID));
        contentValues.put(ClaimType.FIELDS.NAME, object.optString(ClaimType.FIELDS.NAME));
        contentValues.put(ClaimType.FIELDS.DESCRIPTION, object.optString(ClaimType.FIELDS.DESCRIPTION));
        // When "icon" or "icon.url" is missing or not a JSON object, the url is stored as "".
        // Only the "and" entry is kept.
        JSONObject icon = object.optJSONObject("icon");
        JSONObject url = icon != null ? icon.optJSONObject("url") : null;
        String mediumImgUrl = url != null ? url.optString("and") : "";
        contentValues.put(ClaimType.FIELDS.IMG_URL, mediumImgUrl);
        contentValues.put(ClaimType.FIELDS.ORDER_IDX, orderId);
        return contentValues;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField(FIELDS.ID, true, false)
                .addVarcharField(FIELDS.NAME, 100, false)
                .addVarcharField(FIELDS.DESCRIPTION, 500, false)
                .addVarcharField(FIELDS.IMG_URL, 500, false)
                .addIntegerField(FIELDS.ORDER_IDX);
    }

    public static final class FIELDS {
        public static final String ID = "id";
        /**
         * The _IDX constants follow the order in which onAddFields adds the columns, so ID_IDX 0
         * is the first column and IMG_URL_IDX 3 the fourth. ORDER_IDX is a column name and has no
         * matching index constant.
         */
        public static final int ID_IDX = 0;
        public static final String NAME = "name";
        public static final int NAME_IDX = 1;
        public static final String DESCRIPTION = "description";
        public static final int DESCRIPTION_IDX = 2;
        public static final String IMG_URL = "url";
        public static final int IMG_URL_IDX = 3;
        public static final String ORDER_IDX = "order_idx";
    }

}
