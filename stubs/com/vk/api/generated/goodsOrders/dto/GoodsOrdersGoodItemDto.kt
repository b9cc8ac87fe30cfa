// Stand-in for the VK API DTO com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto (the maker's generated API model): a good a mini app
// sells, as goodsOrders.getItemData answers it; only the fields the order sheet shows.
package com.vk.api.generated.goodsOrders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsOrdersGoodItemDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String? = null,
) : Parcelable
