/*
 * A checkout-finishing action that calls the router's finishCheckoutSuccess when invoked.
 */
package com.vk.superapp.vkpay.checkout.feature.verification

import com.vk.superapp.vkpay.checkout.VkPayCheckout

internal object FinishCheckoutAction : () -> Unit {

    override fun invoke() {
        VkPayCheckout.router.finishCheckoutSuccess()
    }
}
