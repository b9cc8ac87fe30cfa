/*
 * Shows the feed-view row of the filters list. Rows are matched by item type. The holder's layout
 * is inflated with the injected inflater, and the holder is given the shared UI event processor
 * for sending user actions.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterFeedViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterFeedViewAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFeedViewAdapterItem, FilterFeedViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Only the runtime type decides; items and position are unused.
        return item is FilterFeedViewAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterFeedViewHolder {
        // attachToRoot false returns the view unattached, with parent supplying only its layout
        // params.
        val view = inflater.inflate(R.layout.filters_feed_view_item, parent, false)
        // Every feed-view holder shares the same processor.
        return FilterFeedViewHolder(view, processor)
    }
}
