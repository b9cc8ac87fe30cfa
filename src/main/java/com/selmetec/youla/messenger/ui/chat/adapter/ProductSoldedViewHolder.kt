/*
 * Shows a ProductSolded item as text with a leading icon, both given as resource ids.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class ProductSoldedViewHolder(view: View) : YViewHolder<ChatItems.ProductSolded>(view) {
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.ProductSolded) {
        // Zero ids leave the other three sides empty, and the icon sits at the start edge, which
        // follows layout direction.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0)
        textView.setText(item.textId)
    }
}
