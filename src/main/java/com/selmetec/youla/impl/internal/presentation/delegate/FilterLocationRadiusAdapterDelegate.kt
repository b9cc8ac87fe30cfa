/*
 * Shows the location-radius row of the filters list. Items are matched by type. The holder is
 * built from a layout inflated with the injected inflater and wired to the shared UI event
 * processor, so radius changes are reported through the same stream as other filter rows.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterLocationRadiusViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterLocationRadiusAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterLocationRadiusAdapterItem, FilterLocationRadiusViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Decided purely by runtime type; the items list and position arguments are not read.
        return item is FilterLocationRadiusAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterLocationRadiusViewHolder {
        // Inflated against parent for layout params without being attached to it.
        val view = inflater.inflate(R.layout.filters_location_radius_item, parent, false)
        // The processor passed here is the single instance held by this delegate.
        return FilterLocationRadiusViewHolder(view, processor)
    }
}
