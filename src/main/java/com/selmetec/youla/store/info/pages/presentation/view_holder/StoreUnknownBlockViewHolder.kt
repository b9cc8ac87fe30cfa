/*
 * Shows the message of a store block that has no dedicated layout, and one button. Each button
 * click pushes a new UpdateAppClick event into the shared processor. Binding sets only the
 * message; the button's label comes from its layout.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreUnknownBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreUnknownBlockViewHolder(view: View,
                                  processor: Processor<UIEvent, UIEvent>) : YViewHolder<StoreUnknownBlockItem>(view, processor) {

    private val messageComponent = itemView.findViewById<TextComponent>(R.id.message_tc)
    private val actionButton = itemView.findViewById<ButtonComponent>(R.id.action_btn)

    init {
        actionButton.setOnClickListener {
            this.onUpdateAppClick(processor, it)
        }
    }

    private fun onUpdateAppClick(processor: Processor<UIEvent, UIEvent>,
                                 view: View) {
        // A fresh event instance is created for every click, and nothing about the bound item is
        // attached.
        processor.onNext(StoreUIEvent.UpdateAppClick())
    }

    override fun bind(item: StoreUnknownBlockItem) {
        messageComponent.text = item.message
    }
}
