/*
 * Chooses the sizing values for payment type cards from a numeric layout type. Type 0 gives a
 * full-width card with big margins. Any other type gives a compact card with small margins.
 */
package com.selmetec.youla.adapter

import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.selmetec.youla.features.vas.R

data class PaymentTypeCardConfig(
    @param:DimenRes val width: Int,
    @param:DimenRes val marginSide: Int,
    @param:DimenRes val marginVerticals: Int
) {
    companion object {
        /**
         * Only 0 is special. 1, negatives and any other number all take the compact branch. Type 0
         * puts the MATCH_PARENT constant into width rather than a dimension resource.
         */
        fun create(type: Int) = when (type) {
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
