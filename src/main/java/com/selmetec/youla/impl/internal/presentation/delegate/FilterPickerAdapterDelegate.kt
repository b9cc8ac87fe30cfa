/*
 * Shows picker rows in the filters list. Picker items are matched by their type. Each holder is
 * built from a layout inflated with the injected inflater and given the shared UI event processor,
 * so picker interactions flow into one event stream.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterPickerViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterPickerAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterPickerAdapterItem, FilterPickerViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Matches on runtime type only, regardless of position or neighbouring items.
        return item is FilterPickerAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterPickerViewHolder {
        // Parent only provides layout params; the view is returned without being attached.
        val view: View = inflater.inflate(R.layout.filter_picker_item, parent, false)
        // Every picker holder is handed the same processor instance.
        return FilterPickerViewHolder(view, processor)
    }
}
