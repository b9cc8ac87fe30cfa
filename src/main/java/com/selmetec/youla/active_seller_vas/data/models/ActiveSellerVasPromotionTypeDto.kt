/*
 * Gson model for one promotion offer in that response, carrying its texts, icons, prices, discount
 * and an optional bonus and category.
 */
package com.selmetec.youla.active_seller_vas.data.models

import com.selmetec.youla.models.dto.VasCategory
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys: "title" fills name and "price_from" fills
 * priceMin. Gson sets fields reflectively, so the non-null types here are not checked against the
 * payload.
 */
class ActiveSellerVasPromotionTypeDto(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val name: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("alias") val alias: String,
        @SerializedName("popup_url") val popupUrl: String?,
        @SerializedName("duration_description") val durationDescription: String,
        @SerializedName("duration_text") val durationText: String,
        @SerializedName("is_default") val isDefault: Boolean,
        @SerializedName("price_from") val priceMin: Long,
        @SerializedName("price_from_orig") val originalPriceMin: Long?,
        @SerializedName("discount") val discount: Int,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("main_icon") val mainIcon: Icon?,
        @SerializedName("popup_icon") val popupIcon: Icon?,
        @SerializedName("bonus_percent") val bonusPercent: Int?,
        @SerializedName("category") val category: VasCategory?
)
