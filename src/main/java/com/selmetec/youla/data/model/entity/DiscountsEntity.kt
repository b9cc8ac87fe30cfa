/*
 * Holds two required Boolean discount flags that Gson reads from JSON and that can be passed as a
 * Parcelable.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountsEntity(
        @SerializedName("mastercard_seller")
        val mastercardSeller: Boolean,
        @SerializedName("mastercard_buyer")
        val mastercardBuyer: Boolean
) : Parcelable
