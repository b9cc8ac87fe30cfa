/*
 * Maps YAdapterItem.PaymentCard items to PaymentCardViewHolder rows inflated from
 * payment_card_item. Sibling delegates share a Processor of UIEvent, but this one hands every
 * holder a PublishSubject typed to PaymentCardClick, so only that event type can be pushed through
 * it. The image loader is shared the same way.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.cards.PaymentCardViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class PaymentCardDelegate(
        private val inflater: LayoutInflater,
        private val subject: PublishSubject<YUIEvent.Click.PaymentCardClick>,
        private val imageLoader: ImageLoaderProvider
) : AbsListItemAdapterDelegate<YAdapterItem.PaymentCard, YAdapterItem, PaymentCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): PaymentCardViewHolder =
            PaymentCardViewHolder(inflater.inflate(R.layout.payment_card_item, parent, false), subject, imageLoader)

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean =
            item is YAdapterItem.PaymentCard

    /**
     * Payloads are ignored, so every bind, including a partial change notification, runs a full
     * bind of the card.
     */
    override fun onBindViewHolder(item: YAdapterItem.PaymentCard, viewHolder: PaymentCardViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
