/*
 * Stores the discounts offered for a product in the product_discount table, one row per key of a
 * discounts JSON object. saveForProduct only inserts and never deletes, so replacing a product's
 * discounts needs deleteForProduct to run first. deleteForProduct with a null id empties the whole
 * table.
 */
package com.selmetec.youla.database.models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.YContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ProductDiscount extends YModel {

    public static final class FIELDS{

        public static final String LOCAL_ID = "local_id";

        public static final String PRODUCT_ID           = "product_id";
        public static final String AVAILABLE            = "available";
        public static final String DISCOUNT_ID          = "discount_id";
        public static final String BUTTON_TEXT          = "pay_button_text";
        public static final String PRICE_AFTER_DISCOUNT = "price_after_discount";
        public static final String DISCOUNT_COST        = "discount_cost";
    }
    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField			(FIELDS.LOCAL_ID, true, true);
        builder.addVarcharField			(FIELDS.PRODUCT_ID,1000,false);
        builder.addVarcharField			(FIELDS.DISCOUNT_ID,500,false);
        builder.addVarcharField			(FIELDS.BUTTON_TEXT,1000,false);
        builder.addBooleanField			(FIELDS.AVAILABLE,false);
        builder.addIntegerField         (FIELDS.PRICE_AFTER_DISCOUNT, false, false);
        builder.addIntegerField         (FIELDS.DISCOUNT_COST, false, false);
    }

    public static final class URI{
        public static final Uri BASE = Uri.parse("product_discount");
        /**
         * The full content URI is built once from BASE and used by both the save and the delete.
         */
        public static final Uri FULL = YContentProvider.buildUri(BASE);
    }

    @Override
    public String getTableName() {
        return "product_discount";
    }

    public static void saveForProduct(ContentResolver contentResolver, String productId, JSONObject discountsJson){
        // Each key of the object is a discount id, and its value holds that discount's details;
        // for example, {"d1": {...}, "d2": {...}} gives two rows with discount_id d1 and d2.
        Iterator<String> keysIterator = discountsJson.keys();
        List<ContentValues> valuesList = new ArrayList<>();
        while (keysIterator.hasNext()){
            String discountId = keysIterator.next();
            JSONObject discountJson = discountsJson.optJSONObject(discountId);
            ContentValues discountValues = new ContentValues();
            discountValues.put(FIELDS.PRODUCT_ID, productId);
            discountValues.put(FIELDS.DISCOUNT_ID, discountId);
            // Missing values fall back to false, an empty string and 0, the defaults of the opt
            // getters.
            discountValues.put(FIELDS.AVAILABLE, discountJson.optBoolean(FIELDS.AVAILABLE));
            discountValues.put(FIELDS.BUTTON_TEXT, discountJson.optString(FIELDS.BUTTON_TEXT));
            discountValues.put(FIELDS.PRICE_AFTER_DISCOUNT, discountJson.optLong(FIELDS.PRICE_AFTER_DISCOUNT));
            discountValues.put(FIELDS.DISCOUNT_COST, discountJson.optLong(FIELDS.DISCOUNT_COST));
            valuesList.add(discountValues);
        }
        // An empty object still makes one bulkInsert call, with an empty array.
        contentResolver.bulkInsert(URI.FULL, valuesList.toArray(new ContentValues[valuesList.size()]));
    }

    public static void deleteForProduct(ContentResolver contentResolver, String productId){
        if(productId == null){
            // A null where clause with no arguments deletes every row of the table, for all
            // products.
            contentResolver.delete(URI.FULL, null, null);
        }else {
            String where = FIELDS.PRODUCT_ID + " = ? ";
            String[] whereArgs = new String[]{productId};
            contentResolver.delete(URI.FULL, where, whereArgs);
        }
    }
}
