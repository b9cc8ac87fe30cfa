/*
 * Sheet states that carry a price; Close always carries 0.
 */
package com.selmetec.youla.views.bottomsheet

import com.selmetec.youla.models.bank_cards.CreditCardItem

sealed class BottomSheetState(val price: Long) {
    class Loading(price: Long): BottomSheetState(price)
    class Items(price: Long, val items: List<CreditCardItem>): BottomSheetState(price)
    class Close: BottomSheetState(0)
}
