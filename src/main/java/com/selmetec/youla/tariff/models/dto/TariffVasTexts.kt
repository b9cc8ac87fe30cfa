/*
 * Gson fills these strings from JSON keys boost, turbo, premium and super; "super" maps to
 * vasSuper because super is a Kotlin keyword.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffVasTexts(
    @SerializedName("boost") val boost: String,
    @SerializedName("turbo") val turbo: String,
    @SerializedName("premium") val premium: String,
    @SerializedName("super") val vasSuper: String
) : Parcelable
