/*
 * Plugs the separator item type into the filters list adapter: isForViewType matches items by
 * their class, and onCreateViewHolder inflates the separator layout against the parent without
 * attaching it.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterItemSeparatorAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterItemSeparatorViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Creates the thin separator rows between filter items. Every holder receives the processor given
 * to this delegate.
 */
class FilterItemSeparatorAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterItemSeparatorAdapterItem, FilterItemSeparatorViewHolder>() {

    /**
     * Only the item's type is checked, so every FilterItemSeparatorAdapterItem anywhere in the
     * list gets this delegate; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterItemSeparatorAdapterItem

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing parent still lets
     * the layout's own root layout params be read.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterItemSeparatorViewHolder =
            FilterItemSeparatorViewHolder(inflater.inflate(R.layout.filters_item_separator_item, parent, false), processor)
}
