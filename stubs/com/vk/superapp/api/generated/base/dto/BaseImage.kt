// Stand-in for the VK SuperApp SDK's API model com.vk.superapp.api.generated.base.dto.BaseImage (the maker's own SDK): one size of a picture,
// the same data as com.vk.api.generated.base.dto.BaseImageDto in this package's generation (plain Gson classes).
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseImage(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_base")
    val isBase: Boolean? = null,
)
