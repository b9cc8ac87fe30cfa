/*
 * Describes a voice room cover that Gson reads from JSON and that can be passed as a Parcelable;
 * every field is optional and defaults to null.
 */
package com.vk.api.generated.voicerooms.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseGradientPointDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceroomsCoverDto(
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("photo_original")
    val photoOriginal: String? = null,
    @SerializedName("crop")
    val crop: String? = null,
    @SerializedName("gradient")
    val gradient: List<BaseGradientPointDto>? = null,
    @SerializedName("solid_color")
    val solidColor: String? = null,
) : Parcelable
