/*
 * Shows a discount notice whose text depends on the subtype: owners get a fixed string, and
 * sellers get a string filled with their discount.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class DiscountViewHolder(view: View) : YViewHolder<ChatItems.Discount>(view) {
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.Discount) {
        when (item) {
            is ChatItems.Discount.Owner -> {
                textView.text = textView.resources.getString(R.string.messenger_chat_discount_owner)
            }
            is ChatItems.Discount.Seller -> {
                // The percent sign is added before substitution, so a discount of 15 passes "15%"
                // into the seller format string.
                textView.text = textView.resources.getString(R.string.messenger_chat_discount_seller, "${item.discount}%")
            }
        }
    }
}
