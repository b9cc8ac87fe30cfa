/*
 * Binds a separator row in the filter list; bind does nothing, so the row shows only its inflated
 * layout and sends no events.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.presentation.model.item.FilterSectionSeparatorAdapterItem
import org.reactivestreams.Processor

class FilterSectionSeparatorViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YViewHolder<FilterSectionSeparatorAdapterItem>(itemView, processor) {

    override fun bind(item: FilterSectionSeparatorAdapterItem) {
        // nothing
    }

}
