/*
 * Picks the card width and margin dimension resources for one of two payment card sizes, chosen by
 * an integer type constant.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.annotation.DimenRes
import com.selmetec.youla.payment_services.R

const val bigCard = 0
const val smallCard = 1

data class PaymentTypeCardConfig(
	@DimenRes val width: Int,
	@DimenRes val marginSide: Int,
	@DimenRes val marginVerticals: Int
) {

	companion object {

		/**
		 * Only bigCard (0) yields the big config; smallCard (1) and any other value fall through
		 * to the compact branch.
		 */
		fun create(type: Int) = if (type == bigCard) {
			PaymentTypeCardConfig(
				width = -1,
				marginSide = R.dimen.vas_big_card_side_margin_payment_card,
				marginVerticals = R.dimen.vas_big_card_vertical_margin_payment_card
			)
		} else {
			PaymentTypeCardConfig(
				width = R.dimen.vas_compact_payment_type_card_width,
				marginSide = R.dimen.vas_small_card_side_margin_payment_card,
				marginVerticals = R.dimen.vas_small_card_vertical_margin_payment_card
			)
		}
	}
}
