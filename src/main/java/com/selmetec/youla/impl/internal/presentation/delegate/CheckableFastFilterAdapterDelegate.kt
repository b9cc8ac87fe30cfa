/*
 * Lets a mixed adapter list show checkable fast-filter items. Items are matched by type, and each
 * row's view holder gets the UI event processor, so taps on any row go into one shared event
 * stream.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.CheckableFastFilterViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class CheckableFastFilterAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CheckableFastFilterAdapterItem, CheckableFastFilterViewHolder>() {

    /**
     * Matches on runtime type only. The list and position arguments are ignored, so a
     * CheckableFastFilterAdapterItem is claimed at any index.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean =
        item is CheckableFastFilterAdapterItem

    /**
     * Every holder made here gets the same processor instance that this delegate was built with.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CheckableFastFilterViewHolder =
        CheckableFastFilterViewHolder(parent.inflate(R.layout.filters_fast_checkable_item), processor)
}
