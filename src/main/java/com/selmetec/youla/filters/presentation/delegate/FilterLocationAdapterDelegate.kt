/*
 * Matches FilterLocationAdapterItem entries and builds FilterLocationViewHolder instances from the
 * filters_location_item layout. Every holder gets the processor captured at construction, so
 * location rows share one event channel with the caller that created the delegate.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterLocationViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterLocationAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterLocationAdapterItem, FilterLocationViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * A type check alone decides the match; the list contents and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterLocationAdapterItem
    
    override fun onCreateViewHolder(parent: ViewGroup): FilterLocationViewHolder =
            FilterLocationViewHolder(inflater.inflate(R.layout.filters_location_item, parent, false), processor)
}
