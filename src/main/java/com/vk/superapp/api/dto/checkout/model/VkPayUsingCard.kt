/*
 * Base for card payments, pairing a wallet authorization method with the amount to charge.
 */
package com.vk.superapp.api.dto.checkout.model

sealed class VkPayUsingCard(
    val authMethod: VkPayWalletAuthMethod,
    val chargeAmount: Int
)
