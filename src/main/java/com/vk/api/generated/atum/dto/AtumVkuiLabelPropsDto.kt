/*
 * Holds text label properties mapped from JSON keys by Gson; text is required, and every styling
 * field is nullable with a null default.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code for all nine constructor properties.
 */
@Parcelize
data class AtumVkuiLabelPropsDto(
    @SerializedName("text") val text: String,
    @SerializedName("line_break_mode") val lineBreakMode: AtumVkuiLineBreakModeDto? = null,
    @SerializedName("number_of_lines") val numberOfLines: Int? = null,
    @SerializedName("is_user_interaction_enabled") val isUserInteractionEnabled: Boolean? = null,
    @SerializedName("text_size") val textSize: Float? = null,
    @SerializedName("line_height") val lineHeight: Float? = null,
    @SerializedName("text_color") val textColor: AtumStyledColorDto? = null,
    @SerializedName("text_alignment") val textAlignment: AtumVkuiTextAlignmentDto? = null,
    @SerializedName("font_weight") val fontWeight: AtumVkuiFontWeightDto? = null,
) : Parcelable
