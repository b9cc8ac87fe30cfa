/*
 * Carries an enabled flag with optional card digits and type, mapped by Gson from snake_case JSON
 * keys and made Parcelable through parcelize.
 */
package com.vk.api.generated.vkpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class VkpayPaymentsNavigationInfoDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("card_digits")
    val cardDigits: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Parcelable
