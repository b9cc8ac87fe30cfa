/*
 * Holds how a text label is shown, as read by Gson from snake_case JSON keys, and can be handed
 * between Android components as a Parcelable.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a JSON object lacking a key leaves that
 * property null.
 */
@Parcelize
data class AtumLabelPropsDto(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_size") val textSize: Float? = null,
    @SerializedName("line_height") val lineHeight: Float? = null,
    @SerializedName("text_color") val textColor: AtumStyledColorDto? = null,
    @SerializedName("text_alignment") val textAlignment: AtumTextAlignmentDto? = null,
    @SerializedName("font_weight") val fontWeight: AtumFontWeightDto? = null,
    @SerializedName("line_break_mode") val lineBreakMode: AtumLineBreakModeDto? = null,
) : Parcelable
