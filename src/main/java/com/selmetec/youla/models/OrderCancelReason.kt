/*
 * Gson model that pairs a cancel reason's integer code with its title.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class OrderCancelReason(
        @SerializedName("code") val code: Int,
        @SerializedName("title") val title: String
)
