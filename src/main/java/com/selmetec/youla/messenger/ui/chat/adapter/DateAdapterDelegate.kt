/*
 * Supplies the chat list with views for ChatItems.Date entries by inflating the date layout into a
 * DateViewHolder. The match is made on the item's runtime type alone, and the list and position
 * are ignored.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class DateAdapterDelegate : YListDelegate<ChatItems.Date, DateViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Date

    override fun onCreateViewHolder(parent: ViewGroup): DateViewHolder {
        return DateViewHolder(
            parent.inflate(R.layout.messenger_chat_date)
        )
    }
}
