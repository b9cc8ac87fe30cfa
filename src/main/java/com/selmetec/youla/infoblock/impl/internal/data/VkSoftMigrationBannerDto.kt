/*
 * Gson model of the VK soft migration banner: title, description and link url.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.google.gson.annotations.SerializedName

class VkSoftMigrationBannerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url")
    val url: String
)
