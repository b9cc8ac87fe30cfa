/*
 * Holds counters read by Gson under the SerializedName keys. Chats are a plain number, while
 * orders, products, reviews and subscriptions arrive as lists of small wrappers that carry only
 * each item's id.
 */
package com.selmetec.youla.models.counters

import com.google.gson.annotations.SerializedName

class Counters(
    @SerializedName("chats") val chats: Int,
    @SerializedName("orders_buyer") val ordersBuyer: List<Order>,
    @SerializedName("orders_seller") val ordersSeller: List<Order>,
    @SerializedName("archive") val archive: List<Product>,
    @SerializedName("discounts") val discounts: List<Product>,
    @SerializedName("moderation") val moderation: List<Product>,
    @SerializedName("sold") val sold: List<Product>,
    @SerializedName("reviews") val reviews: List<Review>,
    @SerializedName("subscriptions") val subscriptions: List<User>,
    @SerializedName("id") val id: String
) {

    /**
     * Each nested wrapper reads its id from a different JSON key, so the four types cannot stand
     * in for one another.
     */
    class Order(@SerializedName("order_id") val id: String)

    class User(@SerializedName("user_id") val id: String)

    class Product(@SerializedName("product_id") val id: String)

    class Review(@SerializedName("review_id") val id: String)
}
