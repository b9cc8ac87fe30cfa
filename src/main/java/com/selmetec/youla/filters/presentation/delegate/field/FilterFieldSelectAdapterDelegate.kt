/*
 * Supplies select field rows to the filters list. isForViewType claims items of
 * FilterFieldSelectAdapterItem, and onCreateViewHolder wraps a view in a
 * FilterFieldSelectViewHolder. That view is inflated from filters_field_item rather than a
 * select-specific layout name.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldSelectViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Every select holder created here receives the same processor instance this delegate was
 * constructed with.
 */
class FilterFieldSelectAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldSelectAdapterItem, FilterFieldSelectViewHolder>() {

    /**
     * A pure type match; list contents and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldSelectAdapterItem

    /**
     * Changing filters_field_item affects these select rows, since this is the layout they
     * inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldSelectViewHolder =
        FilterFieldSelectViewHolder(layoutInflater.inflate(R.layout.filters_field_item, parent, false), uiEventProcessor)
}
