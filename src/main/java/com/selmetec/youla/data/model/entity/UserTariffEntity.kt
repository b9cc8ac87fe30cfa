/*
 * Carries a tariff's id and title, both required, as a value Gson can read and that can be passed
 * between Android components as a Parcelable.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTariffEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
) : Parcelable
