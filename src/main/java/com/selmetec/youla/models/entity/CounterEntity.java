/*
 * Holds activity counters (chats, moderation, archive, sold, reviews, buyer and seller orders,
 * discounts, subscriptions), either as lists of object ids parsed by Gson or as plain counts taken
 * from a database row or a repository model. Each count getter prefers the list's size when the
 * list is set and falls back to the stored count when it is not. save writes one counts row to the
 * counters URI, then bulk-inserts the individual ids with a type code to the counter ids URI.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Counters;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CounterEntity extends YBaseEntity {

    @SerializedName("subscriptions")
    private List<CountersUser> subscriptions;
    @SerializedName("discounts")
    private List<CountersProduct> discounts;
    /**
     * These lists have no SerializedName, so Gson reads them under its field naming policy, which
     * by default uses the field names such as "reviews" and "archive".
     */
    private List<CountersReview> reviews;
    private List<CountersProduct> archive;
    private List<CountersProduct> moderation;
    @SerializedName("orders_buyer")
    private List<CountersOrder> ordersBuyer;
    @SerializedName("orders_seller")
    private List<CountersOrder> ordersSeller;
    /**
     * chats is a plain count from every source and has no id list behind it.
     */
    @SerializedName("chats")
    private int chats;
    private String id;
    private List<CountersProduct> sold;

    /**
     * These counts are used only when the matching list is null; the Cursor and repository
     * constructors fill them, while the list constructor leaves them at 0.
     */
    private int moderationCount = 0;
    private int archiveCount = 0;
    private int soldCount = 0;
    private int ordersBuyerCount = 0;
    private int ordersSellerCount = 0;
    private int reviewsCount = 0;
    private int discountsCount = 0;
    private int subscriptionsCount = 0;

    public CounterEntity() {
    }

    /**
     * Counts only, as the counters repository's Counters model carries them; discounts stay 0.
     */
    public CounterEntity(com.selmetec.youla.data.model.Counters counters) {
        moderationCount = counters.getModerationCount();
        archiveCount = counters.getArchiveCount();
        chats = counters.getChatsCount();
        soldCount = counters.getSoldCount();
        reviewsCount = counters.getReviewsCount();
        ordersBuyerCount = counters.getOrdersBuyerCount();
        ordersSellerCount = counters.getOrdersSellerCount();
        subscriptionsCount = counters.getSubscriptionsCount();
    }

    /**
     * Sets only the id lists, chats and id; every stored count stays 0, so the getters report list
     * sizes, or 0 for a null list.
     */
    public CounterEntity(int chats, List<CountersOrder> ordersBuyer, List<CountersOrder> ordersSeller, List<CountersProduct> archive,
                         List<CountersProduct> discounts, List<CountersProduct> moderation,
                         List<CountersProduct> sold, List<CountersReview> reviews,
                         List<CountersUser> subscriptions, String id) {
        this.archive = archive;
        this.chats = chats;
        this.discounts = discounts;
        this.id = id;
        this.moderation = moderation;
        this.ordersBuyer = ordersBuyer;
        this.ordersSeller = ordersSeller;
        this.reviews = reviews;
        this.subscriptions = subscriptions;
        this.sold = sold;
    }

    /**
     * Reads counts by column name from the cursor's current row, so the cursor must already be
     * positioned on a row; id is left null.
     */
    public CounterEntity(Cursor cursor) {
        moderationCount = cursor.getInt(cursor.getColumnIndex("moderation"));
        archiveCount = cursor.getInt(cursor.getColumnIndex("archive"));
        chats = cursor.getInt(cursor.getColumnIndex("chats"));
        soldCount = cursor.getInt(cursor.getColumnIndex("sold"));
        reviewsCount = cursor.getInt(cursor.getColumnIndex("reviews"));
        ordersBuyerCount = cursor.getInt(cursor.getColumnIndex("orders_buyer"));
        ordersSellerCount = cursor.getInt(cursor.getColumnIndex("orders_seller"));
        discountsCount = cursor.getInt(cursor.getColumnIndex("discounts"));
        subscriptionsCount = cursor.getInt(cursor.getColumnIndex("subscriptions"));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Uri getUri() {
        return YContentProvider.buildUri(Counters.URI.COUNTERS);
    }

    /**
     * Counts come only from list sizes, with null lists written as 0, and the integer argument is
     * not read. For an entity built from a Cursor every list is null, so all values except chats
     * are written as 0.
     */
    @Override
    public ContentValues getCv(Integer integer) {
        ContentValues cv = new ContentValues();
        cv.put("chats", chats);
        cv.put("archive", archive == null ? 0 : archive.size());
        cv.put("moderation", moderation == null ? 0 : moderation.size());
        cv.put("reviews", reviews == null ? 0 : reviews.size());
        cv.put("sold", sold == null ? 0 : sold.size());
        cv.put("orders_buyer", ordersBuyer == null ? 0 : ordersBuyer.size());
        cv.put("orders_seller", ordersSeller == null ? 0 : ordersSeller.size());
        cv.put("discounts", discounts == null ? 0 : discounts.size());
        cv.put("subscriptions", subscriptions == null ? 0 : subscriptions.size());
        return cv;
    }

    @Override
    public String save(ContentResolver cr, Integer integer, String... args) {
        // Collects one row per id, each tagged with its list's type code; discounts and
        // subscriptions add no id rows.
        List<ContentValues> idsList = new ArrayList<>();

        // object types: 0 moderation, 1 archive, 2 sold, 3 orders buyer, 4 orders seller, 5 reviews
        if (archive != null) {
            for (CountersProduct ids : archive) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 1);
                idsList.add(cv);
            }
        }

        if (moderation != null) {
            for (CountersProduct ids : moderation) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 0);
                idsList.add(cv);
            }
        }

        if (sold != null) {
            for (CountersProduct ids : sold) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 2);
                idsList.add(cv);
            }
        }

        if (reviews != null) {
            for (CountersReview ids : reviews) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 5);
                idsList.add(cv);
            }
        }

        if (ordersBuyer != null) {
            for (CountersOrder ids : ordersBuyer) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 3);
                idsList.add(cv);
            }
        }

        if (ordersSeller != null) {
            for (CountersOrder ids : ordersSeller) {
                ContentValues cv = new ContentValues();
                cv.put("object_id", ids.getId());
                cv.put("type", 4);
                idsList.add(cv);
            }
        }

        // The counts row is inserted before the id rows. The method returns id, which is null
        // unless the list constructor set it.
        cr.insert(getUri(), getCv(-1));
        // The array is sized to the collected list, so when there are no ids an empty array is
        // passed to bulkInsert.
        cr.bulkInsert(YContentProvider.buildUri(CounterObjectIds.URI.COUNTERS_IDS), idsList.toArray(new ContentValues[idsList.size()]));

        return id;
    }

    /**
     * Adds chats to seven other counts, each taken as the list size or the stored fallback;
     * subscriptions are not part of the total. For example, 2 chats, a sold list of 3 ids and a
     * stored reviewsCount of 1 with reviews null give 6 when everything else is 0.
     */
    public int getCount() {
        int moderation = this.moderation == null ? moderationCount : this.moderation.size();
        int archived = archive == null ? archiveCount : archive.size();
        int sold = this.sold == null ? soldCount : this.sold.size();
        int reviews = this.reviews == null ? reviewsCount : this.reviews.size();
        int ordersBuyer = this.ordersBuyer == null ? ordersBuyerCount : this.ordersBuyer.size();
        int ordersSeller = this.ordersSeller == null ? ordersSellerCount : this.ordersSeller.size();
        int discounts = this.discounts == null ? discountsCount : this.discounts.size();
        return chats + archived + sold + reviews + ordersBuyer
                + ordersSeller + moderation + discounts;
    }

    public int getModerationCount() {
        return moderation == null ? moderationCount : moderation.size();
    }

    public int getArchiveCount() {
        return archive == null ? archiveCount : archive.size();
    }

    public int getSoldCount() {
        return sold == null ? soldCount : sold.size();
    }

    public int getOrdersBuyerCount() {
        return ordersBuyer == null ? ordersBuyerCount : ordersBuyer.size();
    }

    public int getOrdersSellerCount() {
        return ordersSeller == null ? ordersSellerCount : ordersSeller.size();
    }

    public int getReviewsCount() {
        return reviews == null ? reviewsCount : reviews.size();
    }

    public int getChat() {
        return chats;
    }

    public int getDiscounts() {
        return discounts == null ? discountsCount : discounts.size();
    }

    public int getSubscriptions() {
        return subscriptions == null ? subscriptionsCount : subscriptions.size();
    }

    /**
     * Element of the subscriptions list; Gson maps its id from "user_id".
     */
    public static class CountersUser {
        @SerializedName("user_id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Element of the discounts, archive, moderation and sold lists, holding the id that Gson maps
     * from "product_id".
     */
    public static class CountersProduct {
        @SerializedName("product_id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Element of both order lists, with its id mapped from "order_id".
     */
    public static class CountersOrder {
        @SerializedName("order_id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Element of the reviews list. Like CountersProduct it takes its id from "product_id", and
     * save files it under type 5.
     */
    public static class CountersReview {
        @SerializedName("product_id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
