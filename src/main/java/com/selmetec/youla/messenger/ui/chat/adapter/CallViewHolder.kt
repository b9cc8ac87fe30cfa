/*
 * Shows a call entry by copying the item's text into a single TextView, with no click handling.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class CallViewHolder(view: View) : YViewHolder<ChatItems.Call>(view) {
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.Call) {
        textView.text = item.text
    }
}
