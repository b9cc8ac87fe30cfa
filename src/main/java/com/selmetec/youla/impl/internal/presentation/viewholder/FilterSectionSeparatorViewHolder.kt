/*
 * Holds a separator row of the filter list. The view carries no data, so bind does nothing, and
 * the holder neither reads the item nor registers any listener.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterSectionSeparatorViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterSectionSeparatorAdapterItem>(itemView, processor) {

    override fun bind(item: FilterSectionSeparatorAdapterItem) = Unit
}
