/*
 * Gson model of one selectable user entry with title, subtitle and image, plus the auth_vk_type
 * code and is_vk flag sent with it.
 */
package com.selmetec.youla.auth.model.user

import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.annotations.SerializedName

class UserChoice(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("image")
    val image: ImageEntity,
    @SerializedName("auth_vk_type")
    val authVkType: Int,
    @SerializedName("is_vk")
    val isVk: Boolean
)
