/*
 * Renders a big block notice and turns taps on its unblock button into ViewModelEvent.UnblockClick
 * events for the consumer that the delegate passes in.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class BlockBigViewHolder(
    private val consumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.Block.Big>(view) {
    private val buttonView = view.findViewById<Button>(R.id.button_view)
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.Block.Big) {
        // GONE takes the button out of the layout, so items without the unblock option use no
        // space for it.
        buttonView.visibility = if(item.hasUnblockButton) View.VISIBLE else View.GONE
        textView.setText(item.textId)

        // The listener is set again on every bind. The event it sends carries no item data, so
        // every bound holder emits the same kind of event.
        buttonView.setOnClickListener { consumer.accept(ViewModelEvent.UnblockClick()) }
    }
}
