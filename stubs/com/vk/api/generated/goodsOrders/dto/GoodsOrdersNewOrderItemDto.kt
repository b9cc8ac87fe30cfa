// Stand-in for the VK API DTO com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto (the maker's generated API model): the goods
// order goodsOrders.createOrder made; only the fields its caller reads (the order id and the page to pay it on).
package com.vk.api.generated.goodsOrders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsOrdersNewOrderItemDto(
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("payment_url")
    val paymentUrl: String? = null,
) : Parcelable
