/*
 * Supplies text input field rows to the filters list. isForViewType claims items of
 * FilterFieldInputAdapterItem, and onCreateViewHolder inflates the input layout into a
 * FilterFieldInputViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldInputAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldInputViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Every input holder created here receives the same UIEvent processor held by this delegate.
 */
class FilterFieldInputAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldInputAdapterItem, FilterFieldInputViewHolder>() {

    /**
     * Matching uses the item's type alone, whatever its position in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldInputAdapterItem

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply without adding the
     * view to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldInputViewHolder =
        FilterFieldInputViewHolder(layoutInflater.inflate(R.layout.filters_field_input_item, parent, false), uiEventProcessor)
}
