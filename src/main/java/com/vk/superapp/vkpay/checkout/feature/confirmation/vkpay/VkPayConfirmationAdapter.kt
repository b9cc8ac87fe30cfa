/*
 * Extends the default checkout confirmation adapter with four more row types: a replenish card
 * selector, a new card form, an amount to replenish and a replenish-with-new-card selector. Each
 * addDelegate call in init maps an item class to a factory that builds its view holder from the
 * argument the adapter supplies. The one callback given to the constructor is passed to every new
 * holder except the amount one. Callback merges the base adapter callback with the three holder
 * callbacks, so a single implementer handles every row's events.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.AmountToReplenishItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.DefaultCheckoutConfirmationAdapter
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.NewCardFormItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ReplenishCardSelectorItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ReplenishWithNewCardSelectorItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh.AmountToReplenishViewHolder
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh.NewCardFormViewHolder
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh.ReplenishCardSelectorViewHolder
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh.ReplenishWithNewCardViewHolder

internal class VkPayConfirmationAdapter(
    callback: Callback,
) : DefaultCheckoutConfirmationAdapter(callback) {

    init {
        addDelegate(ReplenishCardSelectorItem::class.java) {
            ReplenishCardSelectorViewHolder(it, callback)
        }
        addDelegate(NewCardFormItem::class.java) {
            NewCardFormViewHolder(it, callback)
        }
        addDelegate(AmountToReplenishItem::class.java) {
            AmountToReplenishViewHolder(it)
        }
        addDelegate(ReplenishWithNewCardSelectorItem::class.java) {
            ReplenishWithNewCardViewHolder(it, callback)
        }
    }

    interface Callback :
        DefaultCheckoutConfirmationAdapter.Callback,
        ReplenishCardSelectorViewHolder.Callback,
        ReplenishWithNewCardViewHolder.Callback,
        NewCardFormViewHolder.Callback
}
