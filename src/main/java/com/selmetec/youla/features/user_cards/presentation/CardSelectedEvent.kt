package com.selmetec.youla.features.user_cards.presentation

import com.selmetec.youla.data.model.bank_cards.CreditCardItem

/**
 * Событие выбора карты в [CreditCardsBottomSheet]
 * @param item - карта выбранная пользователем
 */
data class CardSelectedEvent(val item: CreditCardItem)
