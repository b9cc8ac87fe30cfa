// Stand-in for the maker's SuperApp SDK checkout payment with a new card (com.vk.superapp.api.dto.checkout.model.VkPayWithNewCard), from its callers:
// the card's full data beside the shared auth method and charge amount.
package com.vk.superapp.api.dto.checkout.model

class VkPayWithNewCard(
    authMethod: VkPayWalletAuthMethod,
    chargeAmount: Int,
    val cardData: VkFullCardData,
) : VkPayUsingCard(authMethod, chargeAmount)
