/*
 * Provides view holders for text input field items in a delegate-based list. isForViewType selects
 * items by class, and onCreateViewHolder inflates the input layout and passes it, with the
 * processor, to a new FilterFieldInputViewHolder. The processor is one constructor argument reused
 * for all holders, so events from every input row share it.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldInputAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldInputViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldInputAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldInputAdapterItem, FilterFieldInputViewHolder>() {

    /**
     * The items list and position are unused. An item counts only if it is a
     * FilterFieldInputAdapterItem or a subclass of it.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is FilterFieldInputAdapterItem

    /**
     * The holder is created with an unattached view. Inflating with parent but false keeps the
     * correct layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldInputViewHolder =
        FilterFieldInputViewHolder(
            inflater.inflate(R.layout.filters_field_input_item, parent, false),
            processor
        )
}
