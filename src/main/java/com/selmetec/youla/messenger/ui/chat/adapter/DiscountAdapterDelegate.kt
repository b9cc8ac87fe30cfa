/*
 * Supplies the chat list with views for ChatItems.Discount entries, including both the Owner and
 * Seller subtypes, by inflating one shared discount layout into a DiscountViewHolder. Which text
 * appears is decided later, in bind.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Because the match is an is-check on the parent type, this delegate handles every Discount
 * subtype.
 */
class DiscountAdapterDelegate : YListDelegate<ChatItems.Discount, DiscountViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Discount

    override fun onCreateViewHolder(parent: ViewGroup): DiscountViewHolder {
        return DiscountViewHolder(
            parent.inflate(R.layout.messenger_chat_discount)
        )
    }
}
