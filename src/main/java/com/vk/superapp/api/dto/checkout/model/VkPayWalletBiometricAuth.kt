/*
 * Wallet authorization that carries a token; instances with equal tokens are equal.
 */
package com.vk.superapp.api.dto.checkout.model

data class VkPayWalletBiometricAuth(
    val token: String
) : VkPayWalletAuthMethod()
