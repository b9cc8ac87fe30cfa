/*
 * Describes one rendered form of a sticker: its list of images plus an optional id and stub and
 * rendering flags, read from JSON and parcelable.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Only images must be passed; the other three fields default to null when the object is built in
 * Kotlin without them.
 */
@Parcelize
data class StickersStickerRenderDto(
    @SerializedName("images")
    val images: List<BaseImageDto>,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_stub")
    val isStub: Boolean? = null,
    @SerializedName("is_rendering")
    val isRendering: Boolean? = null
) : Parcelable
