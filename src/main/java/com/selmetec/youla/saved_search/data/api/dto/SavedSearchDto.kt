/*
 * Holds one saved search parsed by Gson, with its filters as a JSONObject and its matching
 * products as a list of ProductDto.
 */
package com.selmetec.youla.saved_search.data.api.dto

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SavedSearchDto {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""

    /**
     * This is lateinit, so reading it before it has been set throws.
     */
    @SerializedName("filters")
    lateinit var filters: JSONObject

    @SerializedName("products")
    var products: List<ProductDto> = emptyList()

    @SerializedName("order")
    var order: Int = 0

    @SerializedName("notification_type")
    var notificationsType: Int = 0

}
