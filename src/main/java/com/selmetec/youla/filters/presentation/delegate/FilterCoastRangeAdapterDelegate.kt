/*
 * Claims FilterCoastRangeAdapterItem entries and creates their view holders from the
 * filters_cost_range_item layout. The inflater and processor from the constructor are reused for
 * every holder, so each holder created here reports through the same processor instance the caller
 * passed in.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterCoastRangeViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterCoastRangeAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterCoastRangeAdapterItem, FilterCoastRangeViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is FilterCoastRangeAdapterItem

    /**
     * The parent is passed only for layout parameters; false leaves attaching the inflated view to
     * the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterCoastRangeViewHolder =
            FilterCoastRangeViewHolder(inflater.inflate(R.layout.filters_cost_range_item, parent, false), processor)
}
