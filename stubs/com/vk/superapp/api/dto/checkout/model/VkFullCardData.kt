// Stand-in for the maker's SuperApp SDK checkout card model (com.vk.superapp.api.dto.checkout.model.VkFullCardData), from its callers:
// the full data of a new card, as the pay calls send it.
package com.vk.superapp.api.dto.checkout.model

data class VkFullCardData(
    val cvc: String,
    val expireDate: String,
    val number: String,
    /** Whether the card is kept for later payments. */
    val saveCard: Boolean,
)
