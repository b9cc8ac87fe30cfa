/*
 * Holds the payment-cards settings screen state: the card list or the dummy shows depending only
 * on whether cardList is empty, and the button shows unless isError.
 */
package com.selmetec.youla.models.cards

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.model.YAdapterItem

data class PaymentCardsSettingsScreenData(
        val buttonText: String? = null,
        val cardList: List<YAdapterItem> = emptyList(),
        private val isError: Boolean = false,
        val dummyItem: EmptyDummyItem? = null
) {

    fun getShowData(): Boolean = cardList.isNotEmpty()

    fun getShowDummy(): Boolean = cardList.isEmpty()

    fun getShowButton(): Boolean = !isError
}
