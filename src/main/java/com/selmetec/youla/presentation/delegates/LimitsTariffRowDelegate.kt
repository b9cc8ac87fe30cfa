/*
 * Matches LimitsTariffRowItem rows and creates their view holders, each receiving the shared
 * UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsTariffRowItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffRowItemViewHolder
import org.reactivestreams.Processor

class LimitsTariffRowDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsTariffRowItem, LimitsTariffRowItemViewHolder>() {
    /**
     * The match depends only on runtime type; items and position are not read.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTariffRowItem

    /**
     * The parent group goes to the holder directly, with no inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffRowItemViewHolder =
        LimitsTariffRowItemViewHolder(parent, processor)
}
