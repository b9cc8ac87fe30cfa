/*
 * Declares a counters table of ten integer columns, one per counter category. It also holds a
 * column projection for reading them and relative Uris, one of which can carry an extra query
 * segment.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

public final class Counters extends YModel {
    /**
     * Lists eight of the ten columns, leaving out claims and saved_searches, in an order that
     * differs from onAddFields. Column positions in a cursor queried with this array follow the
     * array, not the table.
     */
    public static final String[] PROJECTION = new String[] {
        FIELDS.CHATS,
                FIELDS.ARCHIVE,
                FIELDS.MODERATION,
                FIELDS.ORDERS_BUYER,
                FIELDS.ORDERS_SELLER,
                FIELDS.SOLD,
                FIELDS.REVIEWS,
                FIELDS.SUBSCRIPTIONS };

    @Override protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField(FIELDS.CHATS)
                .addIntegerField(FIELDS.CLAIMS)
                .addIntegerField(FIELDS.MODERATION)
                .addIntegerField(FIELDS.ARCHIVE)
                .addIntegerField(FIELDS.SOLD)
                .addIntegerField(FIELDS.REVIEWS)
                .addIntegerField(FIELDS.ORDERS_BUYER)
                .addIntegerField(FIELDS.ORDERS_SELLER)
                .addIntegerField(FIELDS.SUBSCRIPTIONS)
                .addIntegerField(FIELDS.SAVED_SEARCHES);
    }

    public static final class FIELDS {
        public static final String CHATS = "chats";
        public static final String CLAIMS = "claims";
        public static final String MODERATION = "moderation";
        public static final String ARCHIVE = "archive";
        public static final String SOLD = "sold";
        public static final String REVIEWS = "reviews";
        public static final String ORDERS_BUYER = "orders_buyer";
        public static final String ORDERS_SELLER = "orders_seller";
        public static final String SAVED_SEARCHES = "saved_searches";
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class URI {
        public static final Uri COUNTERS = Uri.parse("counters");

        /**
         * Appends the query as one more path segment, so "unread" gives "counters/unread". The
         * method shares the field's name, which Java allows because fields and methods live in
         * separate namespaces.
         */
        public static Uri COUNTERS(String countersQuery) {
            return Uri.parse(URI.COUNTERS.toString() + "/" + countersQuery);
        }
    }
}
