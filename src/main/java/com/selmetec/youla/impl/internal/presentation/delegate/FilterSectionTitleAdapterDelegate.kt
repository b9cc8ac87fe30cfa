/*
 * Matches section title items and creates their view holders from the section title layout. The
 * layout is inflated with the injected LayoutInflater and paired with the constructor's UI event
 * processor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterSectionTitleViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterSectionTitleAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSectionTitleAdapterItem, FilterSectionTitleViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // A false result for non-title items leaves those items to other delegates.
        return item is FilterSectionTitleAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterSectionTitleViewHolder {
        // The parent supplies layout params during inflation, but the view is not attached here;
        // the list adds it when the holder is used.
        return FilterSectionTitleViewHolder(inflater.inflate(R.layout.filters_section_title_item, parent, false), processor)
    }
}
