/*
 * A tariff record read from JSON through Gson keys; @Parcelize generates the Parcelable
 * implementation, so it can be passed in a Bundle.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class TariffInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("offer_url")
    val offerUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_addition_available")
    val isAdditionAvailable: Boolean
) : Parcelable
