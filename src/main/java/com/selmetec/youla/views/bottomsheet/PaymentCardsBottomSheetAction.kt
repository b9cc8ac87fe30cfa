/*
 * An action value for a payment card sheet. Equality and the hash code cover all four fields,
 * including the private mask, so two actions for the same card with different kinds are not equal.
 */
package com.selmetec.youla.views.bottomsheet

class PaymentCardsBottomSheetAction(
    val action: Action,
    val cardId: String,
    private val mask: String,
    val isWithDrawal: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PaymentCardsBottomSheetAction) {
            return false
        }
        // All four fields must match; action is compared with ==, which for an enum means the same
        // constant.
        return other.action == action && other.cardId == cardId && other.mask == mask && other.isWithDrawal == isWithDrawal
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + cardId.hashCode()
        result = 31 * result + mask.hashCode()
        // The boolean adds 1 or 0, which follows the usual multiply-by-31 hash pattern.
        result = 31 * result + if (isWithDrawal) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PaymentCardsBottomSheetAction(action=$action, cardId=$cardId, mask=$mask, isWithDrawal=$isWithDrawal)"
    }
}
