/*
 * Shows a small block notice as a single TextView with a leading icon.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class BlockSmallViewHolder(view: View) : YViewHolder<ChatItems.Block.Small>(view) {
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.Block.Small) {
        // Puts the icon on the start edge and clears the other three sides, since a zero resource
        // id means no drawable there.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0)
        textView.setText(item.textId)
    }
}
