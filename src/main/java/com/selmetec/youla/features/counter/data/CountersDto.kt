/*
 * Shape of the counters response as parsed by Gson. Chats arrives as a number and every other
 * counter as a list of small objects that hold only an id.
 */
package com.selmetec.youla.features.counter.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the non-null Kotlin types are not checked when a key is
 * absent.
 */
class CountersDto(
    @SerializedName("chats")
    val chats: Int,
    @SerializedName("orders_buyer")
    val ordersBuyer: List<Order>,
    @SerializedName("orders_seller")
    val ordersSeller: List<Order>,
    @SerializedName("archive")
    val archive: List<Product>,
    @SerializedName("moderation")
    val moderation: List<Product>,
    @SerializedName("sold")
    val sold: List<Product>,
    @SerializedName("reviews")
    val reviews: List<Review>,
    @SerializedName("subscriptions")
    val subscriptions: List<User>,
    @SerializedName("searches")
    val searches: List<PersonalSearch>,
    @SerializedName("id")
    val id: String,
) {
    /**
     * The nested classes differ only in the JSON key their id is read from.
     */
    class Order(
        @SerializedName("order_id")
        val id: String
    )

    class Product(
        @SerializedName("product_id")
        val id: String
    )

    class Review(
        @SerializedName("review_id")
        val id: String
    )

    class User(
        @SerializedName("user_id")
        val id: String
    )

    class PersonalSearch(
        @SerializedName("personal_search_id")
        val id: String
    )
}
