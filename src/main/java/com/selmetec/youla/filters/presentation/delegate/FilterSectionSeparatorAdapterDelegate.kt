/*
 * Matches FilterSectionSeparatorAdapterItem entries and builds FilterSectionSeparatorViewHolder
 * instances from the filters_section_separator_item layout. Like the other delegates, it hands the
 * processor stored at construction to every holder it creates, so the separator rows share that
 * same instance with the caller.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterSectionSeparatorViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterSectionSeparatorAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSectionSeparatorAdapterItem, FilterSectionSeparatorViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * The type check alone selects this delegate; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterSectionSeparatorAdapterItem

    /**
     * Inflating with attachToRoot false uses the parent only for layout parameters and leaves
     * attaching the view to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterSectionSeparatorViewHolder =
            FilterSectionSeparatorViewHolder(inflater.inflate(R.layout.filters_section_separator_item, parent, false), processor)
}
