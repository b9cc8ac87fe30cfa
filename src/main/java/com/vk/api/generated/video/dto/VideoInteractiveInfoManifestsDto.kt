/*
 * Gson-mapped holder for an optional "main" manifest string, made Parcelable through Parcelize.
 */
package com.vk.api.generated.video.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInteractiveInfoManifestsDto(
    @SerializedName("main")
    val main: String? = null
) : Parcelable
