/*
 * Payments navigation data Gson reads from JSON: an enabled flag plus card digits and type, both
 * nullable.
 */
package com.vk.superapp.api.generated.vkpay.dto

import com.google.gson.annotations.SerializedName

data class VkpayPaymentsNavigationInfo(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("card_digits")
    val cardDigits: String? = null,
    @SerializedName("type")
    val type: String? = null
)
