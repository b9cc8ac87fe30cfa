// Stand-in for the VK API DTO com.vk.api.generated.orders.dto.OrdersSubscriptionDto (the maker's generated API model): a user's subscription
// as orders.getUserSubscription answers it; only the fields its callers read.
package com.vk.api.generated.orders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersSubscriptionDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("cancel_reason")
    val cancelReason: String? = null,
) : Parcelable
