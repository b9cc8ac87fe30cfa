package com.vk.api.generated.classifieds.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import kotlinx.parcelize.Parcelize

/**
 * @param text Bottom extension label text.
 * @param button Bottom extension button.
 * @param closeButton Close button for the extension.
 */
@Parcelize
data class ClassifiedsBottomExtensionDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("button")
    val button: BaseLinkButtonDto? = null,
    @SerializedName("close_button")
    val closeButton: BaseLinkButtonDto? = null
) : Parcelable
