/*
 * Provides separator rows between filter sections. The delegating adapter asks isForViewType for a
 * type match, and onCreateViewHolder inflates the separator layout into a holder that also
 * receives the shared UI event processor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterSectionSeparatorViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterSectionSeparatorAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSectionSeparatorAdapterItem, FilterSectionSeparatorViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterSectionSeparatorAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterSectionSeparatorViewHolder {
        // attachToRoot is false so that inflate returns the inflated row itself rather than
        // parent, which is the view the holder must wrap; the parent is still used for layout
        // params.
        return FilterSectionSeparatorViewHolder(inflater.inflate(R.layout.filters_section_separator_item, parent, false), processor)
    }
}
