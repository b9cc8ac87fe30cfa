// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsCatalogBannerDto (the maker's generated API model): an app's catalog banner (colours are hex without '#').
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsCatalogBannerDto(
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("title_color")
    val titleColor: String? = null,
    @SerializedName("description_color")
    val descriptionColor: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("images")
    val images: ImagesDto? = null,
) : Parcelable {

    @Parcelize
    data class ImagesDto(
        @SerializedName("banner_240")
        val banner240: String? = null,
        @SerializedName("banner_480")
        val banner480: String? = null,
        @SerializedName("banner_960")
        val banner960: String? = null,
    ) : Parcelable
}
