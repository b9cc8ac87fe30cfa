package com.selmetec.youla.features.user_cards.presentation

import com.selmetec.youla.data.model.bank_cards.CreditCardItem

/**
 * Набор состояний для отображения в [CreditCardsBottomSheet]
 * @see [CreditCardsViewModel]
 */

sealed class BottomSheetState(
    val price: Long
){
    /* пока идет загрузка */
    class Loading(price: Long) : BottomSheetState(price)

    /* отображаем список доступных карт */
    class Items(price: Long, val items: List<CreditCardItem>) : BottomSheetState(price)

    /* закрываем [BottomSheet]*/
    class Close : BottomSheetState(0)
}
