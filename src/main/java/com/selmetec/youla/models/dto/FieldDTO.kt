package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * One displayed field of a product in the chat's similar products.
 */
data class FieldDTO(
    @SerializedName("slug") val slug: String?,
    @SerializedName("value") val value: String
)
