/*
 * Adapter delegate for saved card rows. It claims only CreditCardItem.CreditCard items and creates
 * CreditCardViewHolder with the image loader and inflater it was given. It forwards each row click
 * as a CreditCardClick event, carrying the clicked card, into the shared processor.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class CreditCardDelegate(
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val processor: Processor<LegacyYUIEvent, LegacyYUIEvent>
) : AbsListItemAdapterDelegate<CreditCardItem.CreditCard, CreditCardItem, CreditCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): CreditCardViewHolder {
        return CreditCardViewHolder(imageLoader, inflater, parent)
    }

    /**
     * The view holder passes back the bound item, which is wrapped into the event; payloads are
     * ignored, so partial updates rebind everything.
     */
    override fun onBindViewHolder(
        item: CreditCardItem.CreditCard,
        viewHolder: CreditCardViewHolder,
        payloads: MutableList<Any?>
    ) = viewHolder.bind(item) { cart -> processor.onNext(LegacyYUIEvent.Click.CreditCardClick(cart)) }

    override fun isForViewType(
        item: CreditCardItem,
        items: MutableList<CreditCardItem>,
        position: Int
    ): Boolean = item is CreditCardItem.CreditCard
}
