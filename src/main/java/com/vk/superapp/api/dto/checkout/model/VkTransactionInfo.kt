package com.vk.superapp.api.dto.checkout.model

/**
 * What is paid: the amount, in the smallest unit of [currency].
 */
data class VkTransactionInfo(
    val amount: Int,
    val currency: String
) {
    /** The currencies a checkout amount can be shown in. */
    enum class Currency { RUB }
}
