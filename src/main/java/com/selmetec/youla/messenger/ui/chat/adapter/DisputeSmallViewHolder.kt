/*
 * Shows a small dispute row in the chat list by copying the item's text into its single text view
 * on each bind.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class DisputeSmallViewHolder(view: View) : YViewHolder<ChatItems.Dispute.Small>(view) {

    private val textView: TextView = view.findViewById(R.id.text_view)

    override fun bind(item: ChatItems.Dispute.Small) {
        textView.text = item.text
    }
}
