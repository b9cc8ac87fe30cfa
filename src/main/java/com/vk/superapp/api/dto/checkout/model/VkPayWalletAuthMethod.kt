/*
 * Sealed root that the biometric-token and PIN authorization classes extend.
 */
package com.vk.superapp.api.dto.checkout.model

sealed class VkPayWalletAuthMethod
