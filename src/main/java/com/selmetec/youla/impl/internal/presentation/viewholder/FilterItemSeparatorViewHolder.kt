/*
 * Holds a separator row with no data to show. bind does nothing, so the row's appearance comes
 * entirely from its inflated layout and never changes between items.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.impl.internal.presentation.model.item.FilterItemSeparatorAdapterItem
import org.reactivestreams.Processor

class FilterItemSeparatorViewHolder(
	itemView: View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterItemSeparatorAdapterItem>(itemView, processor) {

    override fun bind(item: FilterItemSeparatorAdapterItem) {

    }
}
