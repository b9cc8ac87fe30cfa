/*
 * Delegation adapter for the card list. It routes CreditCard and AddNewCard items to their
 * delegates and merges the clicks from both delegates into one event stream.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.LayoutInflater
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class CreditCardsListAdapter(
    imageLoader: ImageLoader,
    inflater: LayoutInflater,
) : ListDelegationAdapter<List<CreditCardItem>>() {

    /**
     * A single PublishProcessor is shared by both delegates; subscribers receive only events
     * emitted after they subscribe.
     */
    private val processor: PublishProcessor<LegacyYUIEvent> = PublishProcessor.create()

    val eventsFlowable: Flowable<LegacyYUIEvent>
        get() = processor

    init {
        delegatesManager.run {
            addDelegate(CreditCardDelegate(imageLoader, inflater, processor))
            addDelegate(AddNewCardDelegate(inflater, processor))
        }
    }
}
