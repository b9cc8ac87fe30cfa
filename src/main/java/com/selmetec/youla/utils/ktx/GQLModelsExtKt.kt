/*
 * Reads feed price and analytics fields. A discount exists whenever the original and real prices
 * differ, and the product state is reduced to a single code from 0 to 5.
 */
@file:JvmName("GQLModelsExtKt")

package com.selmetec.youla.utils.ktx

import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics

fun FeedProduct.Price.hasDiscount(): Boolean =
    origPriceLong != realPriceLong

fun FeedProduct.Price.discountedPrice() =
    if (hasDiscount())
        realPriceLong
    else 0L

/**
 * The price the product sells for now, the one realPriceText shows.
 */
fun FeedProduct.Price.realPrice(): Long = realPriceLong

fun ProductAnalytics.getProductStatus(): Int {
    // Checks run in this order, so a product both deleted and sold gives 0. Null flags count as
    // false, and 5 means no flag is set.
    return when {
        isDeleted == true -> 0
        isBlocked == true -> 1
        isSold == true -> 2
        isArchived == true -> 3
        isExpiring == true -> 4
        else -> 5
    }
}
