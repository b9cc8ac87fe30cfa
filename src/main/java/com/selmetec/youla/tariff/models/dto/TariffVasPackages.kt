/*
 * Groups Gson-parsed package lists by Vas type; each list is null when its JSON key is absent.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The super key fills vasSuper, and Gson matches fields by key name, not position.
 */
@Parcelize
class TariffVasPackages(
    @SerializedName("turbo") val turbo: List<TariffVasPackage>?,
    @SerializedName("boost") val boost: List<TariffVasPackage>?,
    @SerializedName("premium") val premium: List<TariffVasPackage>?,
    @SerializedName("super") val vasSuper: List<TariffVasPackage>?
) : Parcelable
