/*
 * Defines a single table of integer counters per category, the column names it reads and parses,
 * and the relative URIs used to fetch or reset them.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;

import com.selmetec.youla.database.CreateTableBuilder;

public final class Counters extends YModel {

    /**
     * Nine columns for reading counters back; claims, though a table column and a parsed key, is
     * not among them.
     */
    public static final String[] PROJECTION = new String[] {
            "chats",
            "archive",
            "moderation",
            "orders_buyer",
            "orders_seller",
            "sold",
            "reviews",
            "discounts",
            "subscriptions"
    };

    /**
     * The keys kept when a counters response is parsed: all ten table columns.
     */
    public static final HashSet<String> fields = new HashSet<>(Arrays.asList(
            "chats", "claims", "moderation", "archive", "sold", "reviews",
            "orders_buyer", "orders_seller", "discounts", "subscriptions"));

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("chats");
        builder.addIntegerField("claims");
        builder.addIntegerField("moderation");
        builder.addIntegerField("archive");
        builder.addIntegerField("sold");
        builder.addIntegerField("reviews");
        builder.addIntegerField("orders_buyer");
        builder.addIntegerField("orders_seller");
        builder.addIntegerField("discounts");
        builder.addIntegerField("subscriptions");
    }

    public static final class URI {
        public static final Uri COUNTERS = Uri.parse("counters");

        /**
         * Appends the user id as a path segment, so userId 42 gives counters/42.
         */
        public static Uri COUNTERS(String userId){
            return Uri.parse(COUNTERS.toString() + '/' + userId);
        }

        /**
         * Built by concatenating COUNTERS, giving counters/reset/subscriptions.
         */
        public static Uri RESET_COUNTERS_SUBSCRIPTIONS = Uri.parse(COUNTERS + "/reset/subscriptions");

        /**
         * Gives counters/reset/discounts in the same way.
         */
        public static Uri RESET_DISCOUNTS = Uri.parse(COUNTERS + "/reset/discounts");
    }
}
