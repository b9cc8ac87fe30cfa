/*
 * Delegate for the AddNewCard entry in a CreditCardItem list: it creates AddNewCardViewHolder rows
 * and, when binding, gives each one a callback that pushes an AddNewCardClick into the shared
 * processor.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.bank_cards.AddNewCardViewHolder
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class AddNewCardDelegate(private val inflater: LayoutInflater,
                         private val processor: Processor<YUIEvent, YUIEvent>)
    : AbsListItemAdapterDelegate<CreditCardItem.AddNewCard, CreditCardItem, AddNewCardViewHolder>() {

    override fun isForViewType(item: CreditCardItem, items: MutableList<CreditCardItem>, position: Int): Boolean {
        return item is CreditCardItem.AddNewCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddNewCardViewHolder {
        return AddNewCardViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(item: CreditCardItem.AddNewCard, viewHolder: AddNewCardViewHolder, payloads: MutableList<Any>) {
        // A new event object is created on each tap, so consumers receive a separate event for
        // every click.
        viewHolder.bind(item) {processor.onNext(YUIEvent.Click.AddNewCardClick())}
    }

}
