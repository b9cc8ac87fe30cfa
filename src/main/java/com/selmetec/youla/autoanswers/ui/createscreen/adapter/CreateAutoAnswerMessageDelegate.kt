/*
 * Routes Message items to CreateAutoAnswerMessageViewHolder. It hands the shared processor to
 * every holder it creates, so all message rows publish their UI events into one stream.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CreateAutoAnswerMessageDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CreateAutoAnswerItem.Message, CreateAutoAnswerMessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
            CreateAutoAnswerMessageViewHolder(parent, processor)

    /**
     * Chooses this delegate only by the item's type, so the list and position arguments have no
     * effect.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
            item is CreateAutoAnswerItem.Message
}
