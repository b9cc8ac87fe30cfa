/*
 * Binds an error row: it shows the item's text and turns taps on the button into a retry event
 * sent to the consumer handed in by ErrorAdapterDelegate.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class ErrorViewHolder(

    private val eventConsumer: Consumer<ViewModelEvent>,

    view: View

) : YViewHolder<ChatItems.Error>(view) {

    private val textView: TextView = view.findViewById(R.id.text_view)
    private val buttonView: View = view.findViewById(R.id.button_view)

    override fun bind(item: ChatItems.Error) {
        textView.text = item.text
        // The event carries no item data, so every error row sends the same retry request; each
        // bind replaces the previous listener.
        buttonView.setOnClickListener { eventConsumer.accept(ViewModelEvent.ItemRetryClick()) }
    }
}
