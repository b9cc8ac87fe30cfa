/*
 * Produces view holders for integer range field items. isForViewType checks the item's class, and
 * onCreateViewHolder inflates the range layout and gives it, plus the shared processor, to a new
 * FilterFieldRangeIntViewHolder. The processor is set once at construction and passed to every
 * holder this delegate builds.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldRangeIntViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldRangeIntAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldRangeIntAdapterItem, FilterFieldRangeIntViewHolder>() {

    /**
     * Only the is-check decides. For example, a FilterFieldPriceAdapterItem at any position
     * returns false.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldRangeIntAdapterItem

    /**
     * Passing false for attachToRoot returns the inflated view itself rather than parent. That
     * view is what the holder needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldRangeIntViewHolder =
            FilterFieldRangeIntViewHolder(
                    inflater.inflate(R.layout.filters_field_range_int_item, parent, false),
                    processor
            )
}
