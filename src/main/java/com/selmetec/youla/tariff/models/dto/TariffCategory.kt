/*
 * Holds one tariff category that Gson reads from the id, title, slug and icon keys, and is
 * Parcelable so it can travel in an Intent or Bundle.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffCategory(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("icon") val icon: Icon
) : Parcelable
