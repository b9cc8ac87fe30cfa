/*
 * Claims FilterRealtyRadiusAdapterItem entries and builds FilterRealtyRadiusViewHolder instances
 * over the filters_field_item layout, which the realty address and realty city delegates inflate
 * as well. Every holder is given the processor captured at construction.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterRealtyRadiusViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterRealtyRadiusDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterRealtyRadiusAdapterItem, FilterRealtyRadiusViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor
    /**
     * Only the item's class is checked; items and position are not used.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterRealtyRadiusAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterRealtyRadiusViewHolder =
            FilterRealtyRadiusViewHolder(inflater.inflate(R.layout.filters_field_item, parent, false), processor)
}
