/*
 * Exposes an order's integer id and whether the order is ready.
 */
package com.vk.superapp.browser.ui

@Suppress("unused")
public interface Order {
    public fun getOrderId(): Int
    public fun isReady(): Boolean
}
