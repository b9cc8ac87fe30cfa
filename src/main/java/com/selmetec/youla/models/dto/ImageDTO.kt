package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The image of a product in the chat's similar products; the list shows it by url.
 */
data class ImageDTO(
    @SerializedName("url") val url: String
)
