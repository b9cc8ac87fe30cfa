// Stand-in for the maker's SuperApp SDK VK Pay checkout failure reason (com.vk.superapp.vkpay.checkout.VkCheckoutErrorReason).
package com.vk.superapp.vkpay.checkout

public enum class VkCheckoutErrorReason {
    /** The user closed the checkout. */
    CANCELLED,
    /** The payment was refused or could not be made. */
    PAYMENT_FAILED,
    UNKNOWN,
}
