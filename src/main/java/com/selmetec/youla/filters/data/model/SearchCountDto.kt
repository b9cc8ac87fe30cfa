/*
 * Gson-mapped search count result; SerializedName binds each property to its snake_case JSON key.
 */
package com.selmetec.youla.filters.data.model

import com.google.gson.annotations.SerializedName

data class SearchCountDto(
        @SerializedName("count")
        val count: Int,
        @SerializedName("show_products_button_text")
        val showProductsButtonText: String
)
