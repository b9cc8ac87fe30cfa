/*
 * Handles switch filter rows in a delegating adapter. A type check claims FilterSwitchAdapterItem,
 * and each created FilterSwitchViewHolder gets the switch layout plus the processor, which is the
 * same instance for every holder from this delegate.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterSwitchViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterSwitchAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSwitchAdapterItem, FilterSwitchViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterSwitchAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterSwitchViewHolder {
        // Inflated with attachToRoot false so the call returns the row view, not the parent.
        return FilterSwitchViewHolder(inflater.inflate(R.layout.filters_switch_item, parent, false), processor)
    }
}
