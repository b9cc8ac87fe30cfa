/*
 * Defines the table holding attribute values, where each row's attribute_id refers to the local_id
 * of a ProductAttribute row. Rows are written and deleted by ProductAttribute, which maps the JSON
 * order key onto the local_order column.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

import java.util.HashSet;

public class ProductAttributeValue extends YModel {

    /**
     * Stored in the id column when a JSON value carries no id of its own.
     */
    public static final int NO_ID = -1;

    public static final String TABLE = "ProductAttributeValue";
    public static final String JSON_KEY = "values";

    /**
     * Holds JSON-side names, so it contains order rather than the local_order column it is saved
     * into.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys() {
        HashSet<String> result = new HashSet<>();

        result.add(FIELDS.ID);
        result.add(FIELDS.VALUE);
        result.add(FIELDS.ORDER);

        return result;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    public static final class FIELDS {
        public static final String LOCAL_ID = "local_id";
        public static final String ID = "id";
        public static final String ATTRIBUTE_ID = "attribute_id";
        public static final String VALUE = "value";
        /**
         * Column that receives the JSON order value.
         */
        public static final String LOCAL_ORDER = "local_order";
        public static final String ORDER = "order";
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField(FIELDS.LOCAL_ID, true, true)
                .addIntegerField(FIELDS.ID, false, false)
                .addIntegerField(FIELDS.ATTRIBUTE_ID)
                .addVarcharField(FIELDS.VALUE, 100, false)
                .addIntegerField(FIELDS.LOCAL_ORDER);
    }

    public static final class URI {
        public static final Uri PRODUCT_ATTRIBUTE_VALUES = Uri.parse("product_attribute_values");
    }
}
