/*
 * Adapter delegate that claims only CreateAutoAnswerItem.Clickable rows and creates their view
 * holders. It passes along the shared event processor so that row taps are emitted as
 * RecyclerViewItem events.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CreateAutoAnswerClickableDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CreateAutoAnswerItem.Clickable, CreateAutoAnswerClickableViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is CreateAutoAnswerItem.Clickable
    }

    override fun onCreateViewHolder(parent: ViewGroup): CreateAutoAnswerClickableViewHolder {
        // Each holder gets the same processor instance this delegate was built with.
        return CreateAutoAnswerClickableViewHolder(parent, processor)
    }
}
