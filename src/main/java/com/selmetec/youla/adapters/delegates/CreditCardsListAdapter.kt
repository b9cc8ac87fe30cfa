/*
 * Shows credit card items through a card delegate and an add-new-card delegate that share one
 * event processor, so events from both kinds of row arrive on a single stream.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class CreditCardsListAdapter(inflater: LayoutInflater) : ListDelegationAdapter<List<CreditCardItem>>() {

    private val processor: PublishProcessor<YUIEvent> = PublishProcessor.create()

    init {
        delegatesManager.addDelegate(CreditCardDelegate(inflater, processor) as AdapterDelegate<List<CreditCardItem>>)
        delegatesManager.addDelegate(AddNewCardDelegate(inflater, processor) as AdapterDelegate<List<CreditCardItem>>)
    }

    /**
     * Typed as Flowable so callers only read events; each subscriber gets only the events emitted
     * after it subscribes.
     */
    val eventsFlowable: Flowable<YUIEvent> get() = processor
}
