/*
 * A promotion option read from JSON by Gson, with each key mapped to a property by its
 * SerializedName annotation. Nested DTOs carry icons, plans, pay parameters, geo, category and
 * auto-renewal data, and two derived getters expose the icon `and` values.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.models.dto.promotions.PromotionPlan
import com.google.gson.annotations.SerializedName

/**
 * Some properties differ from their keys, such as name from title and priceMin from price_from, so
 * the key strings must match the payload. Gson fills fields by reflection and does not enforce
 * Kotlin non-null types when a key is missing.
 */
data class PromotionType (
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val name: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("popup_url")
    val popupUrl: String?,
    @SerializedName("duration_description")
    val durationDescription: String,
    @SerializedName("duration_text")
    val durationText: String,
    @SerializedName("is_default")
    val isDefault: Boolean,

    @SerializedName("price_from")
    val priceMin: Long,
    @SerializedName("price_from_orig")
    val originalPriceMin: Long?,
    @SerializedName("price_discount")
    val priceDiscount: Long?,
    @SerializedName("discount")
    val discount: Int,

    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("main_icon")
    val mainIcon: Icon?,
    @SerializedName("popup_icon")
    val popupIcon: Icon?,

    @SerializedName("bonus_percent")
    val bonusPercent: Int?,
    @SerializedName("bonus_cost_from")
    val bonusCostFrom: Long?,
    @SerializedName("bonus_cnt_from")
    val bonusCountFrom: Int?,

    @SerializedName("plans")
    val plans: List<PromotionPlan>,

    @SerializedName("params")
    val tariffParams: TariffPayParams?,

    @SerializedName("geo_type")
    val geoType: VasGeoType?,

    @SerializedName("category")
    val category: VasCategory?,

    @SerializedName("has_trial")
    val hasTrial: Boolean,

    @SerializedName("auto_renewal")
    val autoRenewal: AutoRenewalDto?
) {
    // Has no backing field, so Gson skips it and data-class equality ignores it; null when
    // main_icon is absent.
    val iconUrl: String? get() = mainIcon?.and

    // Null whenever popup_icon is absent. Otherwise it takes the icon's `and` value.
    val iconPopupUrl: String? get() = popupIcon?.and
}
