/*
 * Holds the state of the payment cards settings screen that
 * PaymentCardsDataFabric.createScreenData builds, and derives the visibility flags from its
 * fields.
 */
package com.selmetec.youla.features.user_cards.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.YAdapterItem

@StabilityInferred(parameters = 0)
data class PaymentCardsSettingsScreenData(
    val buttonText: String? = null,
    val cardList: List<YAdapterItem> = emptyList(),
    val isError: Boolean = false,
    val dummyItem: EmptyDummyItem? = null
) {
    val showButton: Boolean
        get() = !isError

    val showData: Boolean
        get() = cardList.isNotEmpty()

    /**
     * This is also true in the error state, because error data keeps the default empty cardList.
     * showData and showDummy are always opposites.
     */
    val showDummy: Boolean
        get() = cardList.isEmpty()
}
