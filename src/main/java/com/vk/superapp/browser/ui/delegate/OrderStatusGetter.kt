/*
 * Reads the order status out of a subscription confirm-order result, exposed as a stateless
 * singleton function for mapping.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.api.generated.orders.dto.OrdersOrderDto
import com.vk.superapp.browser.ui.SubscriptionConfirmOrderResult

internal object OrderStatusGetter : Function1<SubscriptionConfirmOrderResult,
        OrdersOrderDto.StatusDto> {
    override fun invoke(result: SubscriptionConfirmOrderResult): OrdersOrderDto.StatusDto =
        result.orderStatus
}
