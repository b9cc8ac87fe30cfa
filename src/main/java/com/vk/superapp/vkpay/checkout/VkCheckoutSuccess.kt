/*
 * Successful checkout outcome carrying only the order id; as a plain class, equality is by
 * reference.
 */
package com.vk.superapp.vkpay.checkout

public class VkCheckoutSuccess(override val orderId: String) : VkCheckoutResult(orderId)
