/*
 * Plain data holder for an order's type and item, with a mutable orderId defaulting to 0.
 */
package com.vk.superapp.base.js.bridge.data

public data class OrderInfo(
    public val type: String,
    public val item: String,
    public var orderId: Int = 0
)
