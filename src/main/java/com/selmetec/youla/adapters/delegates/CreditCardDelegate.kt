/*
 * Delegate for saved card entries in a CreditCardItem list: it creates CreditCardViewHolder rows
 * and, when binding, gives each one a callback that wraps its argument in a CreditCardClick event
 * and sends it to the processor.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.bank_cards.CreditCardViewHolder
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class CreditCardDelegate(private val inflater: LayoutInflater,
                         val processor: Processor<YUIEvent, YUIEvent>)
    : AbsListItemAdapterDelegate<CreditCardItem.CreditCard, CreditCardItem, CreditCardViewHolder>() {

    override fun isForViewType(item: CreditCardItem,  items: MutableList<CreditCardItem>, position: Int): Boolean {
        return item is CreditCardItem.CreditCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): CreditCardViewHolder {
        return CreditCardViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(item: CreditCardItem.CreditCard, viewHolder: CreditCardViewHolder, payloads: MutableList<Any>) {
        // The holder chooses which value it passes to the callback; the delegate only wraps that
        // value and emits it.
        viewHolder.bind(item) {
            processor.onNext(YUIEvent.Click.CreditCardClick(it))
        }
    }

}
