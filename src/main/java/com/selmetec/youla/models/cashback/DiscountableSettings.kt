/*
 * Gson fills these fields from a settings object whose snake_case JSON keys are mapped through
 * SerializedName, including the dummy texts, the can_discount flag and the integer limit.
 */
package com.selmetec.youla.models.cashback

import com.google.gson.annotations.SerializedName

data class DiscountableSettings(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("dummy_title") val dummyTitle: String,
    @SerializedName("dummy_description") val dummyDescription: String,
    @SerializedName("can_discount") val canDiscount: Boolean,
    @SerializedName("limit") val limit: Int
)
