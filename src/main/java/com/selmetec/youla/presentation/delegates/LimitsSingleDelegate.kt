/*
 * Matches LimitsSingleItem rows and creates their view holders, each given the shared UIEvent
 * processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsSingleItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsSingleItemViewHolder
import org.reactivestreams.Processor

class LimitsSingleDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsSingleItem, LimitsSingleItemViewHolder>() {

    /**
     * Runtime type is the only criterion; items and position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsSingleItem

    /**
     * The parent group itself is passed, not an inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsSingleItemViewHolder =
        LimitsSingleItemViewHolder(parent, processor)
}
