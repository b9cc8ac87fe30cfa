/*
 * Claims FilterLocationRadiusAdapterItem entries and inflates filters_location_radius_item for
 * each FilterLocationRadiusViewHolder it creates. The inflater and processor come from the
 * constructor and are reused for every holder, so all radius rows share one processor instance
 * with the caller.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterLocationRadiusViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterLocationRadiusAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterLocationRadiusAdapterItem, FilterLocationRadiusViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterLocationRadiusAdapterItem

    /**
     * The view is inflated against the parent for layout parameters only; attachToRoot false
     * leaves attaching it to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterLocationRadiusViewHolder =
            FilterLocationRadiusViewHolder(inflater.inflate(R.layout.filters_location_radius_item, parent, false), processor)
}
