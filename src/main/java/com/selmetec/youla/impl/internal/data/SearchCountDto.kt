/*
 * Holds the product count that the count endpoint returns and the label for the show-products
 * button.
 */
package com.selmetec.youla.impl.internal.data

import com.google.gson.annotations.SerializedName

data class SearchCountDto(
        @SerializedName("count")
        val count: Int,
        @SerializedName("show_products_button_text")
        val showProductsButtonText: String
)
