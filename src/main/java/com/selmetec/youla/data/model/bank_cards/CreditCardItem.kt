/*
 * Models bank card list entries: either a real card copied from a UserCard or an AddNewCard
 * placeholder, both exposing cardId.
 */
package com.selmetec.youla.data.model.bank_cards

/**
 * isSelected is mutable and starts false in both subclasses.
 */
sealed class CreditCardItem(var isSelected: Boolean) {
    abstract val cardId: String
    val isAddNewCard get() = this is AddNewCard

    class AddNewCard : CreditCardItem(false) {
        /**
         * The placeholder has no card behind it, so cardId is empty.
         */
        override val cardId get() = ""
    }

    data class CreditCard(
        val id: String,
        val mask: String,
        val vendorName: String,
        val vendorIcon: String,
        val bankIcon: String,
        val isCurrent: Boolean,
        val withDrawal: Boolean
    ) : CreditCardItem(false) {

        constructor(card: UserCard) : this(
            card.id,
            card.mask,
            card.vendorName,
            card.vendorIcon.and,
            card.bankIcon.and,
            card.isCurrent,
            card.isWithDrawal)

        override val cardId get() = id
    }
}
