package com.selmetec.youla.safe_deal.deals.data

/**
 * One order of the safe deal lists, as the orders repository gives it. Prices are in the app's
 * minor units, statusDate is the server's timestamp of the last status change.
 */
data class OrderDto(
    val orderId: String,
    val productId: String,
    val productImgUrl: String?,
    val productCategoryName: String?,
    val productName: String?,
    val priceAfterDiscount: Long,
    val priceBeforeDiscount: Long,
    val isSellOrder: Boolean,
    val cashback: Int,
    val discountPercent: Int,
    val statusText: String?,
    val statusDate: Long
)
