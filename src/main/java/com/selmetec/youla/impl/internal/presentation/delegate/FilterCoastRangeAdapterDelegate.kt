/*
 * Shows the cost range row of the filters list. Items are matched by type. The holder's view comes
 * from the injected inflater, and the holder is handed the shared UI event processor so range
 * edits reach the same event stream.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterCoastRangeViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterCoastRangeAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterCoastRangeAdapterItem, FilterCoastRangeViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Type check only; the list contents and the position do not affect the result.
        return item is FilterCoastRangeAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterCoastRangeViewHolder {
        // Inflated against parent without attaching, so parent only supplies layout params.
        val view = inflater.inflate(R.layout.filters_cost_range_item, parent, false)
        // The holder receives the delegate's single processor instance.
        return FilterCoastRangeViewHolder(view, processor)
    }
}
