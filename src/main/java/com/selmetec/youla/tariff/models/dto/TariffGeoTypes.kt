/*
 * A Parcelable geo type entry parsed by Gson, with an id, two titles and a disabled flag.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * titlePp is filled from the title_pp key, separately from title.
 */
@Parcelize
class TariffGeoTypes(

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("title_pp")
    val titlePp: String,

    @SerializedName("disabled")
    val disabled: Boolean

) : Parcelable
