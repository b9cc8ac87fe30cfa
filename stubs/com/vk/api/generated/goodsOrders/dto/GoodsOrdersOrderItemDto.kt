// Stand-in for the VK API DTO com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto (the maker's generated API model): the state of a
// goods order (order status 1 to 3 once processed, payment status 1 paid, 0 not paid, -1 failed); only the fields its callers read.
package com.vk.api.generated.goodsOrders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsOrdersOrderItemDto(
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("order_status")
    val orderStatus: Int? = null,
    @SerializedName("payment_status")
    val paymentStatus: Int? = null,
    @SerializedName("payment_url")
    val paymentUrl: String? = null,
) : Parcelable
