/*
 * Holds a separator row in the filter list. It binds nothing, so every separator looks the same
 * whatever item it shows.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.presentation.model.item.FilterItemSeparatorAdapterItem
import org.reactivestreams.Processor

class FilterItemSeparatorViewHolder(
	itemView: View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterItemSeparatorAdapterItem>(itemView, processor) {

    /**
     * Nothing in the item is read.
     */
    override fun bind(item: FilterItemSeparatorAdapterItem) {

    }
}
