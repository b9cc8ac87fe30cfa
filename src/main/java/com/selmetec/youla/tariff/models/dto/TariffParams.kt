/*
 * Carries tariff categories and geo types, parsed from JSON by Gson and passed between Android
 * components as a Parcel.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffParams(
    @SerializedName("categories")
    val categories: List<TariffCategory>,
    @SerializedName("geo_types")
    val geoTypes: List<TariffGeoTypes>
) : Parcelable
