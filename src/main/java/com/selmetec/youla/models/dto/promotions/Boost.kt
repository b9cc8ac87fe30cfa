/*
 * Describes one boost tariff read from JSON by Gson. It carries display texts and icons, the price
 * with its original price and discount, and the bonus-payment terms with texts for the
 * insufficient-bonus case. It also holds nested tariff params, geo type, category and auto-renewal
 * data.
 */
package com.selmetec.youla.models.dto.promotions

import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.models.dto.AutoRenewalDto
import com.selmetec.youla.models.dto.TariffPayParams
import com.selmetec.youla.models.dto.VasCategory
import com.selmetec.youla.models.dto.VasGeoType
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: bonus_cost maps to bonusCostFrom, bonus_cnt to
 * bonusCountFrom, and the insufficient_bonus texts to alertTitle and alertMessage.
 */
data class Boost(
    @SerializedName("id") val id: Long,
    @SerializedName("alias") val alias: String,
    @SerializedName("title") val title: String?,
    @SerializedName("duration_description") val durationDescription: String,
    @SerializedName("duration_text") val durationText: String,
    @SerializedName("is_default") val isDefault: Boolean,
    @SerializedName("popup_url") val popupUrl: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("main_icon") val mainIcon: Icon?,
    @SerializedName("popup_icon") val popupIcon: Icon?,
    @SerializedName("price") val price: Long,
    @SerializedName("price_orig") val priceOrig: Long,
    @SerializedName("discount") val discount: Int,
    @SerializedName("action_text") val actionText: String?,
    @SerializedName("can_use_bonus") val canUseBonus: Boolean,
    @SerializedName("bonus_percent") val bonusPercent: Int,
    @SerializedName("bonus_cost") val bonusCostFrom: Long,
    @SerializedName("bonus_cnt") val bonusCountFrom: Int,
    @SerializedName("insufficient_bonus_title") val alertTitle: String?,
    @SerializedName("insufficient_bonus_text") val alertMessage: String?,
    @SerializedName("params") val tariffParams: TariffPayParams?,
    @SerializedName("geo_type") val geoType: VasGeoType?,
    @SerializedName("category") val category: VasCategory?,
    @SerializedName("auto_boost") val autoBoost: AutoRenewalDto?
) {

    /**
     * Computed on each read from mainIcon, so it is null when main_icon was absent.
     */
    val iconUrl: String? get() = mainIcon?.and

    /**
     * Same lookup as iconUrl, but taken from popupIcon.
     */
    fun getIconPopupUrl(): String? = popupIcon?.and
}
