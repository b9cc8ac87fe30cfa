/*
 * Carries an image view's URL, local image and blend color, each mapped by Gson from its
 * snake_case JSON key.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional, so a missing key leaves it null.
 */
@Parcelize
public data class AtumImageViewPropsDto(
    @SerializedName("image_url")
    public val imageUrl: String? = null,
    @SerializedName("local_image")
    public val localImage: String? = null,
    @SerializedName("blend_color")
    public val blendColor: AtumStyledColorDto? = null,
) : Parcelable
