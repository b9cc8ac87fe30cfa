/*
 * Shows the location row of the filters list. The row is picked out by item type. Its holder is
 * built on a layout from the injected inflater and given the shared UI event processor, so
 * location taps go into the common event stream.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterLocationViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterLocationAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterLocationAdapterItem, FilterLocationViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Type check only; which index the item sits at does not matter.
        return item is FilterLocationAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterLocationViewHolder {
        // attachToRoot false means the view comes back unattached, and parent supplies only layout
        // params.
        val view: View = inflater.inflate(R.layout.filters_location_item, parent, false)
        // Each holder gets the same processor instance.
        return FilterLocationViewHolder(view, processor)
    }
}
