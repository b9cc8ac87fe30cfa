/*
 * Matches LimitsHeaderItem rows in the adapter and creates their view holders, passing each one
 * the shared UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsHeaderItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsHeaderItemViewHolder
import org.reactivestreams.Processor

class LimitsHeaderDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsHeaderItem, LimitsHeaderItemViewHolder>() {
    /**
     * Only the item's runtime type is checked; items and position are unused.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsHeaderItem

    /**
     * The holder receives the parent group itself rather than an inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsHeaderItemViewHolder =
        LimitsHeaderItemViewHolder(parent, processor)
}
