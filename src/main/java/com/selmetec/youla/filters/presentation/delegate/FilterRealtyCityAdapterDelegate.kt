/*
 * Matches FilterRealtyCityAdapterItem entries and wraps a filters_field_item view, shared with the
 * realty address and realty radius delegates, in a FilterRealtyCityViewHolder. Each holder gets
 * the one processor captured by the constructor.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterRealtyCityViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterRealtyCityAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterRealtyCityAdapterItem, FilterRealtyCityViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * The decision rests on the item's type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is FilterRealtyCityAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterRealtyCityViewHolder =
            FilterRealtyCityViewHolder(inflater.inflate(R.layout.filters_field_item, parent, false), processor)
}
