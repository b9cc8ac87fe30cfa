/*
 * Supplies the list adapter with switch rows. Items of FilterSwitchAdapterItem are claimed by
 * type, and each new row is the switch layout wrapped in a FilterSwitchViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterSwitchViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * One processor instance is handed to every holder this delegate builds, so all switch rows share
 * it.
 */
class FilterSwitchAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSwitchAdapterItem, FilterSwitchViewHolder>() {

    /**
     * Only the item's type decides the match; the list and position arguments are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterSwitchAdapterItem

    /**
     * Inflates without attaching, leaving attachment to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterSwitchViewHolder =
        FilterSwitchViewHolder(layoutInflater.inflate(R.layout.filters_switch_item, parent, false), uiEventProcessor)
}
