/*
 * Matches LimitsTextDividerItem rows and creates their view holders, passing each one the shared
 * UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsTextDividerItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTextDividerItemViewHolder
import org.reactivestreams.Processor

class LimitsTextDividerDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<LimitsTextDividerItem, LimitsTextDividerItemViewHolder>() {
    /**
     * Chosen by runtime type only; items and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTextDividerItem

    /**
     * Uses a block body instead of an expression body, but the result is the same: a holder built
     * from parent and processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsTextDividerItemViewHolder {
        return LimitsTextDividerItemViewHolder(parent, processor)
    }
}
