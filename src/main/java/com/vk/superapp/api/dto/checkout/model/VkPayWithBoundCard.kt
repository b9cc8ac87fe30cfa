/*
 * Card payment with an already bound card named by bindId; auth and amount go to the base.
 */
package com.vk.superapp.api.dto.checkout.model

class VkPayWithBoundCard(
    authMethod: VkPayWalletAuthMethod,
    chargeAmount: Int,
    val bindId: String
) : VkPayUsingCard(authMethod, chargeAmount)
