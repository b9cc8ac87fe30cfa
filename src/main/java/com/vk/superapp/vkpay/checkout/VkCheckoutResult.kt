/*
 * Sealed base of checkout outcomes; its constructor requires an order id.
 */
package com.vk.superapp.vkpay.checkout

public sealed class VkCheckoutResult(public open val orderId: String)
