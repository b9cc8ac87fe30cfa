/*
 * Shows an arbiter message in a dispute as two text fields, the message body and its time, with no
 * click handling.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class DisputeArbiterViewHolder(view: View) : YViewHolder<ChatItems.Dispute.Arbiter>(view) {
    private val messageTextView = view.findViewById<TextView>(R.id.message_text_view)
    private val timeTextView = view.findViewById<TextView>(R.id.time_text_view)

    /**
     * Both values are written as given, with no visibility toggling.
     */
    override fun bind(item: ChatItems.Dispute.Arbiter) {
        messageTextView.text = item.message
        timeTextView.text = item.time
    }
}
