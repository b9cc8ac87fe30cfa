/*
 * Claims city filter items for a delegating adapter and creates their view holders. It uses the
 * same field layout that the address and radius delegates inflate, so only the holder class tells
 * these rows apart.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterRealtyCityViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterRealtyCityAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterRealtyCityAdapterItem, FilterRealtyCityViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterRealtyCityAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterRealtyCityViewHolder {
        // Every holder built here gets the one processor given to the constructor, so all city
        // rows share a single UIEvent processor.
        return FilterRealtyCityViewHolder(inflater.inflate(R.layout.filters_field_item, parent, false), processor)
    }
}
