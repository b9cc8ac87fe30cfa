/*
 * Pairs a badge key with its display title, both read from JSON by Gson.
 */
package com.selmetec.youla.delivery.impl.internal.data

import com.google.gson.annotations.SerializedName

class DeliveryPointBadgeDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String
)
