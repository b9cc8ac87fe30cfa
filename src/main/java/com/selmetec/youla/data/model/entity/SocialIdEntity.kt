/*
 * Pairs a type string with an id, read from the JSON keys type and uid.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialIdEntity(
    @SerializedName("type") val type: String,
    @SerializedName("uid") val id: String
) : Parcelable
