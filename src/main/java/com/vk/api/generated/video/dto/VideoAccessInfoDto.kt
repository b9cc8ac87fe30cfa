/*
 * Carries an optional list of reasons a video may not be edited, read from the
 * edit_forbidden_reasons JSON key.
 */
package com.vk.api.generated.video.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAccessInfoDto(
    @SerializedName("edit_forbidden_reasons")
    val editForbiddenReasons: List<VideoEditForbiddenReasonsDto>? = null,
) : Parcelable
