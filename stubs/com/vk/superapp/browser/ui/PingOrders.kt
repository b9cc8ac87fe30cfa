// Stand-in for the VK SuperApp SDK's pollable order answers (com.vk.superapp.browser.ui.SubscriptionOrder, SubscriptionOrderResult,
// SubscriptionConfirmOrderResult, PingWebOrder, PingWebGoodsOrder), the maker's own SDK: each wraps one server answer and says whether it is final.
package com.vk.superapp.browser.ui

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.api.generated.orders.dto.OrdersOrderDto
import com.vk.api.generated.orders.dto.OrdersSubscriptionDto
import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult

/** A created or resumed subscription; ready once the server no longer answers "waiting". */
class SubscriptionOrder(val result: CreateSubscriptionResult) : Order {
    override fun getOrderId(): Int = result.orderId
    override fun isReady(): Boolean = result !is CreateSubscriptionResult.Waiting
}

/** A subscription read back by id; ready once its status is "loaded". */
class SubscriptionOrderResult(val order: OrdersSubscriptionDto) : Order {
    override fun getOrderId(): Int = order.id
    override fun isReady(): Boolean = Status.fromString(order.status.orEmpty()) == Status.LOADED

    /** The same as isReady(), read as a property by the subscription status check. */
    @get:JvmName("isReadyState")
    val isReady: Boolean get() = isReady()
}

/** A confirmed order read back by id; [result] is its status, final once it is no longer "created" or "chargeable". */
class SubscriptionConfirmOrderResult(val order: OrdersOrderDto, private val orderId: Int) : Order {
    val result: OrdersOrderDto.StatusDto get() = order.status
    /** The same status, as the status getter of the confirm flow reads it. */
    val orderStatus: OrdersOrderDto.StatusDto get() = result
    override fun getOrderId(): Int = orderId
    override fun isReady(): Boolean =
        result != OrdersOrderDto.StatusDto.CREATED && result != OrdersOrderDto.StatusDto.CHARGEABLE
}

/** An in-app order; ready once its status is "loaded". */
class PingWebOrder(val orderInfo: WebOrderInfo) : Order {
    /** The same order info, as the info getter reads it. */
    val webOrderInfo: WebOrderInfo get() = orderInfo
    override fun getOrderId(): Int = orderInfo.orderId
    override fun isReady(): Boolean = orderInfo.status == Status.LOADED
}

/**
 * A goods order; final when paid with order status 1 to 3, or when the payment failed (-1),
 * the states the goods-order dialog tells apart.
 */
class PingWebGoodsOrder(val order: GoodsOrdersOrderItemDto, private val orderId: Int) : Order {
    val goodsOrderStatus: GoodsOrdersOrderItemDto get() = order

    override fun getOrderId(): Int = orderId
    override fun isReady(): Boolean {
        val status = order.orderStatus
        return (status != null && status in 1..3 && order.paymentStatus == 1) || order.paymentStatus == -1
    }
}
