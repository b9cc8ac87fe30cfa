/*
 * Gson-read tariff advantage whose Parcelable code the Parcelize plugin generates, so it can
 * travel in Android bundles.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffAdvantage(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("icon")
    val icon: Icon?
) : Parcelable
