/*
 * Extracts the goods order item from a PingWebGoodsOrder, as a function object that can be used in
 * mapping pipelines.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.superapp.browser.ui.PingWebGoodsOrder

internal object GoodsOrderStatusGetter : Function1<PingWebGoodsOrder, GoodsOrdersOrderItemDto> {
    override fun invoke(goodsOrder: PingWebGoodsOrder): GoodsOrdersOrderItemDto =
        goodsOrder.goodsOrderStatus
}
