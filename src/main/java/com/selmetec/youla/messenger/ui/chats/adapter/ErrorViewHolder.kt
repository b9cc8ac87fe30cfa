/*
 * Shows an error item's text with a retry button. A tap on the button sends a new ItemRetryClick
 * to eventConsumer, which carries nothing from the bound item.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View
import android.widget.TextView

import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder

import io.reactivex.functions.Consumer

class ErrorViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>, view: View
) : YViewHolder<ChatsItems.Error>(view) {
    private val textView: TextView = view.findViewById(R.id.text_view)
    private val buttonView: View = view.findViewById(R.id.button_view)

    override fun bind(item: ChatsItems.Error) {
        textView.text = item.text
        // Each bind sets the same handler again, replacing the previous listener. Taps therefore
        // never stack.
        buttonView.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        eventConsumer.accept(ViewModelEvent.ItemRetryClick())
    }
}
