/*
 * Wallet authorization that carries the entered PIN; instances with equal PINs are equal.
 */
package com.vk.superapp.api.dto.checkout.model

data class VkPayWalletPinAuth(
    val pin: String
) : VkPayWalletAuthMethod()
