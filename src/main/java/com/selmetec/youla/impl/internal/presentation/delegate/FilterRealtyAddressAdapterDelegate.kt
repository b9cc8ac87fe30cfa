/*
 * Matches address filter rows in a delegating list adapter and builds their view holders.
 * isForViewType picks items by type, then onCreateViewHolder inflates the shared field layout and
 * passes in the UI event processor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterRealtyAddressViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterRealtyAddressAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterRealtyAddressAdapterItem, FilterRealtyAddressViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterRealtyAddressAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterRealtyAddressViewHolder {
        // Setting attachToRoot to false applies the parent's layout params without adding the
        // view, so the RecyclerView can attach it itself.
        return FilterRealtyAddressViewHolder(inflater.inflate(R.layout.filters_field_item, parent, false), processor)
    }
}
