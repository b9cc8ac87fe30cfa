// Stand-in for the maker's SuperApp SDK VK Pay wallet top-up rows of the confirmation list (com.vk.superapp.vkpay.checkout.feature.confirmation.adapter:
// ReplenishCardSelectorItem, NewCardFormItem, ReplenishWithNewCardSelectorItem) and the list's base adapter DefaultCheckoutConfirmationAdapter.
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.DiffUtilDelegationAdapter
import com.vk.core.ui.adapter_delegate.ListItem
import com.vk.superapp.vkpay.checkout.data.model.Card

/** The card chosen to top the wallet up from. */
internal data class ReplenishCardSelectorItem(val card: Card) : ListItem

/** The form for a card typed in by hand. */
internal object NewCardFormItem : ListItem

/** The choice to top up from a new card instead. */
internal object ReplenishWithNewCardSelectorItem : ListItem

/** The confirmation list's adapter; screens add the rows of their own. */
internal open class DefaultCheckoutConfirmationAdapter(
    protected val callback: Callback,
) : DiffUtilDelegationAdapter() {

    /** What the base rows report; the stand-in base shows no rows of its own. */
    interface Callback
}
