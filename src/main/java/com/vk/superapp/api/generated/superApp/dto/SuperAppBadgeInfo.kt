/*
 * Holds a promo string, three optional badge flags and a counter, which Gson fills from snake_case
 * JSON keys.
 */
package com.vk.superapp.api.generated.superApp.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null.
 */
data class SuperAppBadgeInfo(
    @SerializedName("promo")
    val promo: String? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("has_dot")
    val hasDot: Boolean? = null,
    @SerializedName("counter")
    val counter: Int? = null,
    @SerializedName("is_favourite")
    val isFavourite: Boolean? = null
)
