/*
 * Matches LimitsTariffRowMoreItem rows and creates their view holders, each wired to the shared
 * UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsTariffRowMoreItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffRowMoreItemViewHolder
import org.reactivestreams.Processor

class LimitsTariffRowMoreDeletage(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<LimitsTariffRowMoreItem, LimitsTariffRowMoreItemViewHolder>() {
    /**
     * Only the runtime type decides and items and position go unused, so every
     * LimitsTariffRowMoreItem matches wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTariffRowMoreItem

    /**
     * Passes the parent group and the processor, not a pre-inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffRowMoreItemViewHolder =
        LimitsTariffRowMoreItemViewHolder(parent, processor)
}
