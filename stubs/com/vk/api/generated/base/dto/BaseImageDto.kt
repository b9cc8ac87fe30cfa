// Stand-in for the maker's generated API model com.vk.api.generated.base.dto.BaseImageDto: one size of a picture.
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseImageDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("theme")
    val theme: ThemeDto? = null,
    @SerializedName("is_base")
    val isBase: Boolean? = null,
) : Parcelable {

    @Parcelize
    enum class ThemeDto(val value: String) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),
        @SerializedName("dark")
        DARK("dark"),
    }
}
