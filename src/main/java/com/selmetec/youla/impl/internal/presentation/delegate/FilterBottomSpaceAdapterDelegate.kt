/*
 * Adds a bottom spacer row to the filters list. The spacer is matched by its item type, and its
 * holder is given the shared UI event processor like every other row here.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterBottomSpaceAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterBottomSpaceViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * The delegate is public rather than internal, so code outside this module can also build and
 * register it.
 */
class FilterBottomSpaceAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterBottomSpaceAdapterItem, FilterBottomSpaceViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // A plain type check; items and position are not read.
        return item is FilterBottomSpaceAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterBottomSpaceViewHolder {
        // The spacer holder still receives the processor, even though it only pads the end of the
        // list.
        return FilterBottomSpaceViewHolder(parent.inflate(R.layout.filters_bottom_space_item), processor)
    }
}
