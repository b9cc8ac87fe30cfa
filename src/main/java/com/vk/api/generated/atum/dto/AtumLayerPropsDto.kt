package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Basic element properties.
 *
 * @property backgroundColor - Background color.
 * @property cornerRadius - Corner radius.
 * @property borderWidth - Border width.
 * @property borderColor - Border color.
 * @property clipsToBounds - Whether an element should cut its content by its borders.
 */
@Parcelize
public data class AtumLayerPropsDto(
    @SerializedName("background_color")
    val backgroundColor: AtumStyledColorDto? = null,
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @SerializedName("border_width")
    val borderWidth: Float? = null,
    @SerializedName("border_color")
    val borderColor: AtumStyledColorDto? = null,
    @SerializedName("clips_to_bounds")
    val clipsToBounds: Boolean? = null
) : Parcelable
