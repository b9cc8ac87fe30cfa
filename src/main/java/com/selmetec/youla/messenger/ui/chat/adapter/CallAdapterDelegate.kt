/*
 * Supplies the chat list with views for ChatItems.Call entries by inflating the call layout into a
 * CallViewHolder. The match is made on the item's runtime type alone, and no events are wired.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class CallAdapterDelegate : YListDelegate<ChatItems.Call, CallViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Call

    override fun onCreateViewHolder(parent: ViewGroup): CallViewHolder {
        return CallViewHolder(
            parent.inflate(R.layout.messenger_chat_call)
        )
    }
}
