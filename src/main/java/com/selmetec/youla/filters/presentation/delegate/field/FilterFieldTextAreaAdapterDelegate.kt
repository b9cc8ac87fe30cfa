/*
 * Supplies text area field rows to the filters list. isForViewType claims items of
 * FilterFieldTextAreaAdapterItem, and onCreateViewHolder inflates the text area layout into a
 * FilterFieldTextAreaViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldTextAreaAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldTextAreaViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * The inflater and UIEvent processor are fixed at construction and shared by every text area
 * holder this delegate creates.
 */
class FilterFieldTextAreaAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldTextAreaAdapterItem, FilterFieldTextAreaViewHolder>() {

    /**
     * Checks the item's type only, regardless of its position or its neighbours in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldTextAreaAdapterItem

    /**
     * Inflates against the parent without attaching, so the parent's layout params apply and
     * attachment is left to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldTextAreaViewHolder =
        FilterFieldTextAreaViewHolder(layoutInflater.inflate(R.layout.filters_field_text_area_item, parent, false), uiEventProcessor)
}
