/*
 * Wraps one chosen CreditCardItem; as a data class, its equality follows that item.
 */
package com.selmetec.youla.models.bank_cards

data class CardSelectedEvent(
        val item: CreditCardItem
)
