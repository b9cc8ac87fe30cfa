/*
 * Failed checkout outcome: the order id plus an error wrapping a VkCheckoutErrorReason.
 */
package com.vk.superapp.vkpay.checkout

public data class VkCheckoutFailed(
    override val orderId: String,
    public val error: VkCheckoutError
) : VkCheckoutResult(orderId) {
    public data class VkCheckoutError(
        public val reason: VkCheckoutErrorReason
    )
}
