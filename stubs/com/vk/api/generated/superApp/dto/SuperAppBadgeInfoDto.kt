// Stand-in for the VK API DTO com.vk.api.generated.superApp.dto.SuperAppBadgeInfoDto (the maker's generated API model): the badge of a menu item.
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppBadgeInfoDto(
    @SerializedName("promo")
    val promo: String? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("has_dot")
    val hasDot: Boolean? = null,
    @SerializedName("counter")
    val counter: Int? = null,
    @SerializedName("is_favourite")
    val isFavourite: Boolean? = null,
    @SerializedName("has_messenger_integration")
    val hasMessengerIntegration: Boolean? = null,
) : Parcelable
