/*
 * Shows one chat button and reports taps on it. bind stores the item and sets the button's label.
 * The click listener is set once, at construction; on each tap it reads the stored item's type and
 * sends a ChatButtonClick event to the consumer.
 */
package com.selmetec.youla.messenger.ui.chat.buttons

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class ChatButtonsViewHolder(
    consumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.ChatButton>(view) {
    /**
     * The cast throws ClassCastException if the inflated root view is not a ButtonComponent.
     */
    private val button: ButtonComponent = view as ButtonComponent

    /**
     * bind must run before any click, because handleClick reads this field.
     */
    private lateinit var item: ChatItems.ChatButton

    init {
        // Holders are reused, so the listener reads the item at click time. It reports whichever
        // button is bound at that moment.
        view.setOnClickListener { v ->
            handleClick(consumer, this, v)
        }
    }

    private fun handleClick(
        consumer: Consumer<ViewModelEvent>,
        holder: ChatButtonsViewHolder,
        view: View
    ) {
        val type = holder.item.type
        consumer.accept(ViewModelEvent.ChatButtonClick(type))
    }


    override fun bind(item: ChatItems.ChatButton) {
        this.item = item

        button.updateText(item.text)
    }
}
