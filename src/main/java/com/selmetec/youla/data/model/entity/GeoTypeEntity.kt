/*
 * Pairs a required numeric id with a title, read by Gson and passed as a Parcelable.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoTypeEntity(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
) : Parcelable
