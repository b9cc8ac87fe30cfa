package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.market.dto.MarketPrice

/**
 * Product details for a link. Only price is non-null, but Gson fills fields by reflection, so a
 * response lacking it still leaves null there.
 */
data class BaseLinkProduct(
    /**
     * Price of the product
     */
    @SerializedName("price")
    val price: MarketPrice,
    /**
     * Merchant's name
     */
    @SerializedName("merchant")
    val merchant: String? = null,
    @SerializedName("category")
    val category: BaseLinkProductCategory? = null,
    @SerializedName("geo")
    val geo: BaseGeoCoordinates? = null,
    /**
     * Distance to the nearest point of sale
     */
    @SerializedName("distance")
    val distance: Int? = null,
    /**
     * Nearest point's city
     */
    @SerializedName("city")
    val city: String? = null,
    /**
     * Availability of location
     */
    @SerializedName("status")
    val status: BaseLinkProductStatus? = null,
    /**
     * Amount of orders
     */
    @SerializedName("orders_count")
    val ordersCount: Int? = null
)
