/*
 * Mirrors the three JSON keys of AtumImageViewPropsDto, but each key holds an
 * AtumRepositoryReferenceDto rather than a literal URL, image or color.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each reference is optional and stays null when its key is absent.
 */
@Parcelize
public data class AtumImageViewRepoRefsDto(
    @SerializedName("image_url")
    public val imageUrl: AtumRepositoryReferenceDto? = null,
    @SerializedName("local_image")
    public val localImage: AtumRepositoryReferenceDto? = null,
    @SerializedName("blend_color")
    public val blendColor: AtumRepositoryReferenceDto? = null,
) : Parcelable
