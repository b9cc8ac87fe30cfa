/*
 * Holds, under Gson key names, the category and subcategory ids, the coordinates, and an optional
 * product id and source of a publish-strategy request. A default Gson instance leaves null
 * optionals out of the JSON.
 */
package com.selmetec.youla.product.data.dto

import com.google.gson.annotations.SerializedName

class PublishStrategyRequestDto(
        @SerializedName("category") val categoryId: Int,
        @SerializedName("subcategory") val subCategoryId: Int,
        @SerializedName("location") val location: LocationDto,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("source") val source: String?
) {
    class LocationDto(
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double
    )
}
