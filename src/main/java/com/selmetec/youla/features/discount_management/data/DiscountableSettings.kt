/*
 * Gson model of the settings object in the discountable-products reply; each property binds to the
 * JSON key named in its SerializedName annotation.
 */
package com.selmetec.youla.features.discount_management.data

import com.google.gson.annotations.SerializedName

data class DiscountableSettings(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("dummy_title") val dummyTitle: String,
    @SerializedName("dummy_description") val dummyDescription: String,
    @SerializedName("can_discount") val canDiscount: Boolean,
    @SerializedName("limit") val limit: Int
)
