/*
 * Lets a mixed adapter list show plain fast-filter items. Each created holder is wired to the
 * shared UI event processor, so row actions go into a single stream.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.FastFilterAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FastFilterViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class FastFilterAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FastFilterAdapterItem, FastFilterViewHolder>() {

    /**
     * Decides by the item's runtime type alone; neighbouring items and position play no part.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean =
        item is FastFilterAdapterItem

    /**
     * Each call inflates a fresh view but passes the one processor the delegate holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FastFilterViewHolder =
        FastFilterViewHolder(parent.inflate(R.layout.filters_fast_filter_item), processor)
}
