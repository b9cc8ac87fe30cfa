/*
 * Turns checkbox field items into checkbox view holders for a delegate-based list. isForViewType
 * matches an item by its class, and onCreateViewHolder inflates the checkbox layout and builds the
 * holder around it. The single Processor given at construction is handed to every holder this
 * delegate creates, so they all share it.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldCheckboxAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldCheckboxViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldCheckboxAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldCheckboxAdapterItem, FilterFieldCheckboxViewHolder>() {

    /**
     * The match depends only on the item's runtime type. For example, a
     * FilterFieldInputAdapterItem yields false here whatever its position in items.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldCheckboxAdapterItem

    /**
     * The view is inflated without attaching it to parent. Only the parent's layout params are
     * used, and the list attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldCheckboxViewHolder =
            FilterFieldCheckboxViewHolder(
                    inflater.inflate(R.layout.filters_field_checkbox_item, parent, false),
                    processor
            )
}
