/*
 * Gson-mapped discount entry that exposes a non-null iconUrl.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

class PromotionDiscountDto(
    @SerializedName("alias") val alias: String,
    @SerializedName("icons") val icons: Icon?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) {
    /**
     * Empty string when icons or its and value is null; worked out again on each access.
     */
    val iconUrl: String get() = icons?.and ?: ""
}
