/*
 * Models rows of a card list: saved cards built from UserCard, plus add-card rows. Each row has a
 * mutable selection flag.
 */
package com.selmetec.youla.models.bank_cards

/**
 * isSelected starts false for both subclasses and can change later. Because it lives outside
 * CreditCard's primary constructor, CreditCard's data class equals and hashCode ignore it.
 */
sealed class CreditCardItem(var isSelected: Boolean) {

    val isAddNewCard: Boolean
        get() = this is AddNewCard

    data class CreditCard(
            val id: String,
            val mask: String,
            val vendorName: String,
            val vendorIcon: String,
            val bankIcon: String,
            val isCurrent: Boolean,
            val withDrawal: Boolean
    ) : CreditCardItem(false) {
        constructor(card: UserCard) : this(card.id, card.mask, card.vendorName, card.vendorIcon.and, card.bankIcon.and, card.isCurrent, card.isWithDrawal)
    }

    class AddNewCard : CreditCardItem(false)

    /**
     * Gives the id for CreditCard rows and an empty string for any other item, such as AddNewCard.
     */
    val cardId: String
        get() = when (this) {
            is CreditCard -> this.id
            else -> ""
        }
}
