/*
 * Holds an image's required url and an optional id that defaults to null, with JSON keys from
 * ImageEntityKt.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageEntity(
        @SerializedName(IMAGE_ID_KEY)
        val id: String? = null,
        @SerializedName(IMAGE_URL_KEY)
        val url: String
) : Parcelable
