/*
 * Adapter delegate for the add-new-card entry of a card list. It claims only
 * CreditCardItem.AddNewCard items and builds AddNewCardViewHolder from the shared inflater. On
 * bind it wires the row's click to emit an AddNewCardClick event into the given processor, where
 * any subscriber of that processor receives it.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class AddNewCardDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<LegacyYUIEvent, LegacyYUIEvent>
) : AbsListItemAdapterDelegate<CreditCardItem.AddNewCard, CreditCardItem, AddNewCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AddNewCardViewHolder =
        AddNewCardViewHolder(inflater, parent)

    /**
     * Payloads are ignored, so every bind, full or partial, reattaches the click handler and
     * redraws the selection outline.
     */
    override fun onBindViewHolder(
        item: CreditCardItem.AddNewCard,
        viewHolder: AddNewCardViewHolder,
        payloads: MutableList<Any?>
    ) = viewHolder.bind(item) { processor.onNext(LegacyYUIEvent.Click.AddNewCardClick()) }

    override fun isForViewType(
        item: CreditCardItem,
        items: MutableList<CreditCardItem>,
        position: Int
    ): Boolean = item is CreditCardItem.AddNewCard
}
