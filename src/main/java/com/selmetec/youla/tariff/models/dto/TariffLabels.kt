/*
 * Holds label strings read by Gson, and @Parcelize generates the Parcelable code so the labels can
 * travel in a Bundle or Intent; only the limits label is non-null.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffLabels(
        @SerializedName("limits")
        val limitsLabel: String,

        @SerializedName("vas_boost")
        val vasBoostLabel: String?,

        @SerializedName("vas_turbo")
        val vasTurboLabel: String?,

        @SerializedName("vas_premium")
        val vasPremiumLabel: String?,

        @SerializedName("vas_super")
        val vasSuperLabel: String?
) : Parcelable
