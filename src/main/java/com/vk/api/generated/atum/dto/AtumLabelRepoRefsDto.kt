/*
 * Maps label properties to repository references rather than literal values, using the same JSON
 * keys as the label props except line_break_mode, which has no reference here.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All six references default to null, so a payload may carry any subset of them.
 */
@Parcelize
data class AtumLabelRepoRefsDto(
    @SerializedName("text") val text: AtumRepositoryReferenceDto? = null,
    @SerializedName("text_size") val textSize: AtumRepositoryReferenceDto? = null,
    @SerializedName("line_height") val lineHeight: AtumRepositoryReferenceDto? = null,
    @SerializedName("text_color") val textColor: AtumRepositoryReferenceDto? = null,
    @SerializedName("text_alignment") val textAlignment: AtumRepositoryReferenceDto? = null,
    @SerializedName("font_weight") val fontWeight: AtumRepositoryReferenceDto? = null,
) : Parcelable
