/*
 * Selects FilterFeedViewAdapterItem entries and inflates filters_feed_view_item for each holder it
 * creates. One processor, fixed at construction, is handed to every FilterFeedViewHolder, so all
 * of them share a single event channel with the code that built this delegate.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterFeedViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterFeedViewAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFeedViewAdapterItem, FilterFeedViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * The match depends only on the item's class; items and position go unused.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is FilterFeedViewAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterFeedViewHolder =
            FilterFeedViewHolder(inflater.inflate(R.layout.filters_feed_view_item, parent, false), processor)
}
