/*
 * Supplies the chat list with views for ChatItems.Block.Small entries by inflating the small block
 * layout into a BlockSmallViewHolder. Unlike the big variant, it takes no event consumer, so these
 * rows cannot raise events.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class BlockSmallAdapterDelegate : YListDelegate<ChatItems.Block.Small, BlockSmallViewHolder>() {
    /**
     * The match is made by runtime type only; the list and the position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Block.Small

    override fun onCreateViewHolder(parent: ViewGroup): BlockSmallViewHolder {
        return BlockSmallViewHolder(
            parent.inflate(R.layout.messenger_chat_block_small)
        )
    }
}
