/*
 * Routes radius filter items to FilterRealtyRadiusViewHolder. A type check accepts the item, then
 * the holder is created over an inflated field layout together with the shared event processor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterRealtyRadiusViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterRealtyRadiusDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
    ): YListDelegate<FilterRealtyRadiusAdapterItem, FilterRealtyRadiusViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Items of any other type return false, which leaves them to other delegates.
        return item is FilterRealtyRadiusAdapterItem
    }

    /**
     * The view is inflated against parent but not attached, because attaching is left to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterRealtyRadiusViewHolder = FilterRealtyRadiusViewHolder(inflater.inflate(R.layout.filters_field_item, parent, false), processor)

}
