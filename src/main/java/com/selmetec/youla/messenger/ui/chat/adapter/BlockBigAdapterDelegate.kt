/*
 * Supplies the chat list with views for ChatItems.Block.Big entries. isForViewType claims these
 * items, and onCreateViewHolder inflates the big block layout and hands it to BlockBigViewHolder
 * together with the event consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

/**
 * The consumer is only passed on to each holder created here, so every holder reports to the same
 * receiver.
 */
class BlockBigAdapterDelegate(
    private val consumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Block.Big, BlockBigViewHolder>() {
    /**
     * The match is made by runtime type alone; the list and the position are not looked at.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Block.Big

    override fun onCreateViewHolder(parent: ViewGroup): BlockBigViewHolder {
        return BlockBigViewHolder(
            consumer, parent.inflate(R.layout.messenger_chat_block_big)
        )
    }
}
