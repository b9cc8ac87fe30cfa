/*
 * Functional interface with one dispose method, so a lambda can implement it.
 */
package com.vk.superapp.vkpay.checkout

public fun interface VkCheckoutResultDisposable {
    public fun dispose()
}
