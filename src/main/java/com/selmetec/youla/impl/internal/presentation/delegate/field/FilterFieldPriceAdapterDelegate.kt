/*
 * Builds view holders for price field items in a delegate-based list. isForViewType claims an item
 * when it is a FilterFieldPriceAdapterItem, and onCreateViewHolder inflates the price layout and
 * wraps it together with the processor. The inflater and processor come in at construction, so
 * every price holder created receives the same processor instance.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPriceAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldPriceViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldPriceAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldPriceAdapterItem, FilterFieldPriceViewHolder>() {

    /**
     * Neither the items list nor position is consulted. A match rests on the item's class only.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldPriceAdapterItem

    /**
     * Inflation passes parent for layout params but false for attaching. Attaching the row is left
     * to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPriceViewHolder =
            FilterFieldPriceViewHolder(
                    inflater.inflate(R.layout.filters_field_price_item, parent, false),
                    processor
            )
}
