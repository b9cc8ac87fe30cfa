/*
 * Supplies integer range field rows to the filters list. Items of FilterFieldRangeIntAdapterItem
 * are claimed by type, and each row is the int range layout wrapped in a
 * FilterFieldRangeIntViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldRangeIntViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Holds the inflater and UIEvent processor for its lifetime and hands that single processor to
 * every range holder it builds.
 */
class FilterFieldRangeIntAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldRangeIntAdapterItem, FilterFieldRangeIntViewHolder>() {

    /**
     * Only the runtime type decides the match; the list and position arguments are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldRangeIntAdapterItem

    /**
     * Inflates without attaching to the parent, leaving attachment to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldRangeIntViewHolder =
        FilterFieldRangeIntViewHolder(layoutInflater.inflate(R.layout.filters_field_range_int_item, parent, false), uiEventProcessor)
}
