/*
 * Creates view holders for select field items in a delegate-based list. isForViewType claims items
 * of class FilterFieldSelectAdapterItem, and onCreateViewHolder builds a
 * FilterFieldSelectViewHolder around an inflated view and the shared processor. The processor
 * arrives once through the constructor and is reused for every holder.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldSelectViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldSelectAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldSelectAdapterItem, FilterFieldSelectViewHolder>() {

    /**
     * Items and position are ignored. Only the runtime type of item is tested.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterFieldSelectAdapterItem

    /**
     * The layout used is filters_field_item, not a select-specific name. It is inflated unattached
     * so the list can attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldSelectViewHolder =
            FilterFieldSelectViewHolder(
                    inflater.inflate(R.layout.filters_field_item, parent, false),
                    processor
            )
}
