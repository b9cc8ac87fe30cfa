package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One size of a VAS kind (turbo, boost, premium, super) that a tariff can include: value is the
 * number of promotions, price its cost in the tariff, or null when the server gives none.
 */
@Parcelize
class TariffVasPackage(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("price")
    val price: Long?
) : Parcelable
