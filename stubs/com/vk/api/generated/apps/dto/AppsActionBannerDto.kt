// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsActionBannerDto (the maker's generated API model): the banner of a mini app's
// personal offer (icons per theme, texts, action and links); only the fields the banner mappers read.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsActionBannerDto(
    @SerializedName("icons")
    val icons: List<BaseImageDto> = emptyList(),
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("banner_type")
    val bannerType: BannerTypeDto? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("action_url")
    val actionUrl: String? = null,
    @SerializedName("rules_url")
    val rulesUrl: String? = null,
    @SerializedName("info_text")
    val infoText: String? = null,
) : Parcelable {

    @Parcelize
    enum class BannerTypeDto(val value: String) : Parcelable {
        @SerializedName("personal_discount_bonus_votes")
        PERSONAL_DISCOUNT_BONUS_VOTES("personal_discount_bonus_votes"),
        @SerializedName("personal_discount_free_votes")
        PERSONAL_DISCOUNT_FREE_VOTES("personal_discount_free_votes"),
        @SerializedName("personal_discount_percent_discount")
        PERSONAL_DISCOUNT_PERCENT_DISCOUNT("personal_discount_percent_discount"),
    }
}
