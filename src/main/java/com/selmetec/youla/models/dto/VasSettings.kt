package com.selmetec.youla.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasSettings(
        @SerializedName("bonus_is_enabled") val isBonusPayEnabled: Boolean,
        @SerializedName("is_bonus_zero") val isBonusZero: Boolean,
        @SerializedName("bonus_description") val bonusDescription: String
) : Parcelable
