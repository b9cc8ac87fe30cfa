package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.superapp.api.dto.checkout.model.VkTransactionInfo

/**
 * Represents a card item for amount to be replenished
 *
 * @property extraAmount An extra amount of money to be replenished
 * @property currency Information about the currency
 */
internal data class AmountToReplenishItem(
    val extraAmount: Int,
    val currency: VkTransactionInfo.Currency
) : SeparatedItem {
    /**
     * The position is ignored, so this item always reports separator type 2 wherever it sits in
     * the list.
     */
    override fun getSeparatorType(position: Int) = 2
}
