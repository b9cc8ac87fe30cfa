/*
 * Holds a title and description for a cancel confirmation, and is Parcelable so both can be
 * written to a Parcel.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffPaidFeatureCancelTexts(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
) : Parcelable
