/*
 * Declares the counter_objects table, which has an object id text column and an integer type
 * column. It also holds a set of integer counter codes and a relative content Uri.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

import java.util.HashSet;

public final class CounterObjectIds extends YModel {
    public static final String TABLE = "counter_objects";

    @Override public String getTableName() {
        return TABLE;
    }

    /**
     * Only object_id is included; the type column is left out of this key set.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys(){
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.OBJECT_ID);
        return keys;
    }

    @Override protected void onAddFields(CreateTableBuilder builder) {
        builder.addVarcharField(FIELDS.OBJECT_ID, 100, false)
                .addIntegerField(FIELDS.TYPE);
    }

    /**
     * Eight distinct codes from 0 through 7, with no value repeated.
     */
    public static final class COUNTER_TYPE{
        public static final int MODERATION = 0;
        public static final int ARCHIVE = 1;
        public static final int PRODUCTS_SOLD = 2;
        public static final int ORDERS_BUYER = 3;
        public static final int ORDERS_SELLER = 4;
        public static final int REVIEWS = 5;
        public static final int SAVED_SEARCHES = 6;
        public static final int SUBSCRIPTIONS = 7;
    }

    public static final class FIELDS {
        public static final String OBJECT_ID = "object_id";
        public static final String TYPE = "type";
    }

    public static final class URI {
        /**
         * Parsed without a scheme or authority, so it is only a relative path segment.
         */
        public static final Uri COUNTERS_IDS = Uri.parse("counters_ids");
    }
}
