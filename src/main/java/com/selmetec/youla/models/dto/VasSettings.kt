/*
 * Holds the bonus-payment and VK Work flags for paid services, read from JSON through Gson keys
 * and passed between Android components as a Parcelable.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class VasSettings(
        @SerializedName("bonus_is_enabled") val isBonusPayEnabled: Boolean,
        @SerializedName("is_bonus_zero") val isBonusZero: Boolean,
        @SerializedName("bonus_description") val bonusDescription: String,
        // Read by VasVkWorkSettings; absent values give no VK Work settings.
        @SerializedName("vk_work_promo_type") val vkWorkPromoType: String? = null,
        @SerializedName("is_vk_work_toggle_switch_on") private val vkWorkToggleSwitchOn: Boolean? = null
) : Parcelable {
    /**
     * Public getter for the private toggle field; it returns null when the JSON had no value.
     */
    fun isVkWorkToggleSwitchOn(): Boolean? = vkWorkToggleSwitchOn
}
