/*
 * Parcelable discount parsed by Gson, with an integer type and value plus a name.
 */
package com.selmetec.youla.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: Int,
    @SerializedName("name") val name: String
) : Parcelable
