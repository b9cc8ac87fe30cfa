/*
 * Size and margin settings for a payment-type card, picked by a layout type.
 */
package com.selmetec.youla.presentation.adapters

import android.view.ViewGroup
import com.selmetec.youla.paymentsheet.R

/**
 * width holds one of two kinds of value: MATCH_PARENT, a negative layout constant, for the big
 * card, or a dimension resource ID for the compact one, so it must be checked before it is
 * resolved. Both margins are resource IDs in either branch, not pixel sizes.
 */
data class PaymentTypeCardConfig(
        val width: Int,
        val marginSide: Int,
        val marginVerticals: Int
) {
    companion object {
        // type 0 is the full-width card, any other type the compact one
        fun create(type: Int): PaymentTypeCardConfig {
            return when (type) {
                0 -> PaymentTypeCardConfig(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        R.dimen.vas_big_card_side_margin_payment_card,
                        R.dimen.vas_big_card_vertical_margin_payment_card
                )
                else -> PaymentTypeCardConfig(
                        R.dimen.vas_compact_payment_type_card_width,
                        R.dimen.vas_small_card_side_margin_payment_card,
                        R.dimen.vas_small_card_vertical_margin_payment_card
                )
            }
        }
    }
}
