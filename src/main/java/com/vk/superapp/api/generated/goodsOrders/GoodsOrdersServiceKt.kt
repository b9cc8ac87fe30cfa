/*
 * Gives the goodsOrders API a factory returning the default-only implementation.
 */
@file:JvmName("GoodsOrdersServiceKt")

package com.vk.superapp.api.generated.goodsOrders

public fun GoodsOrdersService(): GoodsOrdersService = object : GoodsOrdersService {
}
