package com.vk.superapp.api.generated.status.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.base.dto.BaseImage

/**
 * @param id - status ID
 * @param name - status name
 * @param images - status images list
 */
data class StatusImageStatus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("images")
    val images: List<BaseImage>
)
