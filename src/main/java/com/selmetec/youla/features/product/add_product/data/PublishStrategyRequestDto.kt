/*
 * Request body for asking about a publish strategy. Category, subcategory and coordinates are
 * required, while productId and source are nullable.
 */
package com.selmetec.youla.features.product.add_product.data

import com.google.gson.annotations.SerializedName

class PublishStrategyRequestDto(
    @SerializedName("category")
    val categoryId: Int,
    @SerializedName("subcategory")
    val subCategoryId: Int,
    @SerializedName("location")
    val location: LocationDto,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("source")
    val source: String?,
) {
    /**
     * Coordinates are sent as plain doubles under latitude and longitude.
     */
    class LocationDto(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
    )
}
