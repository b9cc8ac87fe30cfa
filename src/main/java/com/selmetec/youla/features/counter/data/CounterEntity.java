/*
 * Holds the counters payload that Gson fills from JSON: a chat count, lists of orders, reviews,
 * subscriptions, products and saved searches, plus an id. Each list has a matching int count
 * field. The count getters return the list's size when the list is present and fall back to the
 * stored count only when the list is null. getCount adds chats and several of these counts into
 * one total. The small static nested classes each wrap a single id read from its own JSON key.
 */
package com.selmetec.youla.features.counter.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounterEntity {

    @SerializedName("chats")
    private int chats;

    @SerializedName("orders_buyer")
    private List<CountersOrder> ordersBuyer;

    @SerializedName("orders_seller")
    private List<CountersOrder> ordersSeller;

    @SerializedName("reviews")
    private List<CountersReview> reviews;

    @SerializedName("subscriptions")
    private List<CountersUser> subscriptions;

    @SerializedName("id")
    private String id;

    @SerializedName("archive")
    private List<CountersProduct> archive;

    @SerializedName("moderation")
    private List<CountersProduct> moderation;

    @SerializedName("searches")
    private List<CountersSavedSearch> savedSearches;

    @SerializedName("sold")
    private List<CountersProduct> sold;
    /**
     * Fallback counts, used only while the matching list is null. They start at 0 and carry no
     * SerializedName. The list-taking constructor never sets them, so an object built that way
     * reports 0 for every missing list.
     */
    private int archiveCount = 0;
    private int moderationCount = 0;
    private int ordersSellerCount = 0;
    private int ordersBuyerCount = 0;
    private int reviewsCount = 0;
    private int subscriptionsCount = 0;
    private int savedSearchesCount = 0;
    private int soldCount = 0;

    public List<CountersProduct> getArchive() {
        return archive;
    }

    public int getArchiveCount() {
        // Example: an archive holding 3 items gives 3 even if archiveCount was set to 7. With
        // archive null and archiveCount 7, the result is 7. An empty list gives 0, not the
        // fallback.
        return archive == null ? archiveCount : archive.size();
    }

    public int getChats() {
        return chats;
    }

    public int getCount() {
        // Sums chats with the archive, sold, buyer-order, seller-order, moderation and review
        // counts; subscriptions and saved searches are left out. Example: chats 2, an archive list
        // of 3 items, sold null with soldCount 5, and everything else absent at 0 gives 2 + 3 + 5
        // = 10.
        return chats + getArchiveCount() + getSoldCount() + getOrdersBuyerCount() + getOrdersSellerCount() + getModerationCount() + getReviewsCount();
    }

    public String getId() {
        return id;
    }

    public List<CountersProduct> getModeration() {
        return moderation;
    }

    public int getModerationCount() {
        return moderation == null ? moderationCount : moderation.size();
    }

    public List<CountersOrder> getOrdersBuyer() {
        return ordersBuyer;
    }

    public int getOrdersBuyerCount() {
        return ordersBuyer == null ? ordersBuyerCount : ordersBuyer.size();
    }

    public List<CountersOrder> getOrdersSeller() {
        return ordersSeller;
    }

    public int getOrdersSellerCount() {
        return ordersSeller == null ? ordersSellerCount : ordersSeller.size();
    }

    public List<CountersReview> getReviews() {
        return reviews;
    }

    public int getReviewsCount() {
        return reviews == null ? reviewsCount : reviews.size();
    }

    public List<CountersSavedSearch> getSavedSearches() {
        return savedSearches;
    }

    public int getSavedSearchesCount() {
        return savedSearches == null ? savedSearchesCount : savedSearches.size();
    }

    public List<CountersProduct> getSold() {
        return sold;
    }

    public int getSoldCount(){
        return sold == null ? soldCount : sold.size();
    }

    public List<CountersUser> getSubscriptions() {
        return subscriptions;
    }

    public int getSubscriptionsCount() {
        return subscriptions == null ? subscriptionsCount : subscriptions.size();
    }

    public void setArchive(List<CountersProduct> archive) {
        this.archive = archive;
    }

    /**
     * While archive is non-null, this value is not reported by getArchiveCount. Clear the list
     * with setArchive(null) for it to take effect. The same rule holds for every other count
     * setter.
     */
    public void setArchiveCount(int archiveCount) {
        this.archiveCount = archiveCount;
    }

    public void setChats(int chats) {
        this.chats = chats;
    }

    public void setModeration(List<CountersProduct> moderation) {
        this.moderation = moderation;
    }

    public void setModerationCount(int moderationCount) {
        this.moderationCount = moderationCount;
    }

    public void setOrdersBuyer(List<CountersOrder> ordersBuyer) {
        this.ordersBuyer = ordersBuyer;
    }

    public void setOrdersBuyerCount(int ordersBuyerCount) {
        this.ordersBuyerCount = ordersBuyerCount;
    }

    public void setOrdersSeller(List<CountersOrder> ordersSeller) {
        this.ordersSeller = ordersSeller;
    }

    public void setOrdersSellerCount(int ordersSellerCount) {
        this.ordersSellerCount = ordersSellerCount;
    }

    public void setReviews(List<CountersReview> reviews) {
        this.reviews = reviews;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setSavedSearches(List<CountersSavedSearch> savedSearches) {
        this.savedSearches = savedSearches;
    }

    public void setSavedSearchesCount(int savedSearchesCount) {
        this.savedSearchesCount = savedSearchesCount;
    }

    public void setSold(List<CountersProduct> sold) {
        this.sold = sold;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public void setSubscriptions(List<CountersUser> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setSubscriptionsCount(int subscriptionsCount) {
        this.subscriptionsCount = subscriptionsCount;
    }

    /**
     * Gson can use this no-argument constructor, so the count fields keep their 0 initialisers.
     */
    public CounterEntity() {
    }

    /**
     * Argument order differs from field order. chats comes first and id last, and the lists come
     * in the order buyer, seller, archive, moderation, sold, reviews, subscriptions, saved
     * searches. Each list reference is stored as given.
     */
    public CounterEntity(int chats, List<CountersOrder> ordersBuyer, List<CountersOrder> ordersSeller, List<CountersProduct> archive, List<CountersProduct> moderation, List<CountersProduct> sold, List<CountersReview> reviews, List<CountersUser> subscriptions, List<CountersSavedSearch> savedSearches, String id) {

        this.archive = archive;
        this.chats = chats;
        this.id = id;
        this.moderation = moderation;
        this.ordersBuyer = ordersBuyer;
        this.ordersSeller = ordersSeller;
        this.reviews = reviews;
        this.subscriptions = subscriptions;
        this.savedSearches = savedSearches;
        this.sold = sold;
    }

    /**
     * Unlike the other nested types, this id has no SerializedName annotation.
     */
    public static class CountersSavedSearch {

        public String getId() {
            return id;
        }

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }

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

    public static class CountersReview {

        /**
         * CountersReview and CountersProduct both read product_id, so a review entry is identified
         * by a product id.
         */
        @SerializedName("product_id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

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
}
