/*
 * Bundles the icon and label dictionaries into one Parcelable, read from the icons and labels JSON
 * keys.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because this is a data class, two instances are equal when both dictionaries are equal.
 */
@Parcelize
data class TariffDictionaries(

    @SerializedName("icons")
    val icons: TariffIcons,

    @SerializedName("labels")
    val labels: TariffLabels,

) : Parcelable
