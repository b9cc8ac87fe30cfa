/*
 * Converts an orders subscription DTO into a SubscriptionOrderResult, as a stateless singleton
 * usable wherever a mapping function is expected.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.api.generated.orders.dto.OrdersSubscriptionDto
import com.vk.superapp.browser.ui.SubscriptionOrderResult

internal object SubscriptionOrderResultMapper : Function1<OrdersSubscriptionDto,
        SubscriptionOrderResult> {
    override fun invoke(dto: OrdersSubscriptionDto): SubscriptionOrderResult =
        SubscriptionOrderResult(dto)
}
