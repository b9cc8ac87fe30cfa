/*
 * Picks out padding entries for the chat list and builds their holders; the actual height is
 * applied later, when each holder is bound.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class PaddingAdapterDelegate : YListDelegate<ChatItems.Padding, PaddingViewHolder>() {

    /**
     * Only the item's type decides the match; the list and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        return item is ChatItems.Padding
    }

    override fun onCreateViewHolder(parent: ViewGroup): PaddingViewHolder {
        val view = parent.inflate(R.layout.messenger_chat_padding)
        return PaddingViewHolder(view)
    }
}
