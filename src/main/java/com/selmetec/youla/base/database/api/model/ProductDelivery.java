/*
 * Defines the product delivery table and syncs one product's delivery options from server JSON
 * into it. saveOrClear deletes every row for the product id and, when a delivery array is present,
 * bulk-inserts one row per entry. A missing array therefore leaves the product with no stored
 * delivery rows.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ProductDelivery extends YModel {

    public static final String TABLE = "product_delivery";

    public static final class URI {
        public static final Uri DELIVERY = Uri.parse("product_delivery");

    }

    public static final class FIELDS {
        public static final String LOCAL_ID = "local_id";
        public static final String PRODUCT_ID = "product_id";
        public static final String NAME = "name";
        public static final String TYPE = "type";
        public static final String FIELDS = "fields";
        public static final String MODE = "mode";
        public static final String IS_DEFAULT = "is_default";
    }

    /**
     * Replaces the stored delivery rows of the product whose id is in observable. It returns
     * without touching the database when the id is empty or the resolver is null.
     */
    public static void saveOrClear(JSONObject observable, ContentResolver contentResolver) {
        String id = observable.optString("id");
        if (TextUtils.isEmpty(id) || contentResolver == null) return;
        JSONArray deliveries = observable.optJSONArray("delivery");

        Selection selection = new Selection()
                .addCondition(ProductDelivery.FIELDS.PRODUCT_ID, OPERATOR.EQUAL, id);

        if (deliveries != null) {
            // All rows are built before anything is deleted, so the delete and the bulk insert run
            // back to back.
            ContentValues[] values = new ContentValues[deliveries.length()];
            for (int i = 0; i < deliveries.length(); i++) {
                JSONObject deliveryJson = deliveries.optJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put(ProductDelivery.FIELDS.PRODUCT_ID, id);
                cv.put(ProductDelivery.FIELDS.NAME, deliveryJson.optString("name"));
                cv.put(ProductDelivery.FIELDS.TYPE, deliveryJson.optString("type"));
                cv.put(ProductDelivery.FIELDS.MODE, deliveryJson.optInt("mode"));
                // getBoolean throws when is_default is absent or not a boolean, and the column is
                // then set to null, so a missing flag stays distinct from false.
                try {
                    boolean isDef = deliveryJson.getBoolean("is_default");
                    cv.put(ProductDelivery.FIELDS.IS_DEFAULT, isDef);
                } catch (Exception ignored) {
                    cv.putNull(ProductDelivery.FIELDS.IS_DEFAULT);
                }
                JSONArray arr = deliveryJson.optJSONArray("fields");
                // The fields array is stored as its JSON text, and as null when the entry has no
                // such array.
                cv.put(ProductDelivery.FIELDS.FIELDS, arr == null ? null : arr.toString());
                values[i] = cv;
            }
            // Delete then insert, so a repeated call replaces the product's rows instead of adding
            // duplicates.
            contentResolver.delete(UriKt.buildContentUri(ProductDelivery.URI.DELIVERY), selection.selection(), selection.selectionArgs());
            contentResolver.bulkInsert(UriKt.buildContentUri(ProductDelivery.URI.DELIVERY), values);
        } else {
            contentResolver.delete(UriKt.buildContentUri(ProductDelivery.URI.DELIVERY), selection.selection(), selection.selectionArgs());
        }

    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // Every text column allows up to 1000 characters; product_id is text, matching the string
        // id read from the JSON.
        builder.addIntegerField(FIELDS.LOCAL_ID, true, true)
                .addVarcharField(FIELDS.PRODUCT_ID, 1000, false)
                .addVarcharField(FIELDS.NAME, 1000, false)
                .addVarcharField(FIELDS.TYPE, 1000, false)
                .addIntegerField(FIELDS.MODE)
                .addVarcharField(FIELDS.FIELDS, 1000, false)
                .addBooleanField(FIELDS.IS_DEFAULT);
    }
}
