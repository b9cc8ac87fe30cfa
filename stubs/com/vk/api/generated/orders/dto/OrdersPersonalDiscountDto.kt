// Stand-in for the VK API DTO com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto (the maker's generated API model): a personal offer
// of a mini app (its kind, title, banner, end time and the user it is for); the kinds are those the offer banners tell apart.
package com.vk.api.generated.orders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersPersonalDiscountDto(
    @SerializedName("discount_id")
    val discountId: Int,
    @SerializedName("discount_type")
    val discountType: DiscountTypeDto? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("banner")
    val banner: AppsActionBannerDto? = null,
    @SerializedName("end_time")
    val endTime: Int? = null,
    @SerializedName("user")
    val user: UsersUserFullDto? = null,
) : Parcelable {

    @Parcelize
    enum class DiscountTypeDto(val value: String) : Parcelable {
        @SerializedName("bonus_votes")
        BONUS_VOTES("bonus_votes"),
        @SerializedName("free_votes")
        FREE_VOTES("free_votes"),
        @SerializedName("percent_discount")
        PERCENT_DISCOUNT("percent_discount"),
    }
}
