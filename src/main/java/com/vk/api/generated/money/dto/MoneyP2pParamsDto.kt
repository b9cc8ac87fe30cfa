/*
 * Holds p2p limits, a currency and an intro flag, which Gson parses from the snake_case keys
 * below.
 */
package com.vk.api.generated.money.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code for all four fields.
 */
@Parcelize
public data class MoneyP2pParamsDto(
    @SerializedName("min_amount")
    public val minAmount: Int,
    @SerializedName("max_amount")
    public val maxAmount: Int,
    @SerializedName("currency")
    public val currency: String,
    @SerializedName("show_intro")
    public val showIntro: Boolean
) : Parcelable
