/*
 * Supplies the chat list with views for ChatItems.Dispute.Big entries by inflating the big dispute
 * layout into a DisputeBigViewHolder. The holder also gets the shared event consumer, so its
 * button can report dispute clicks.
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

class DisputeBigAdapterDelegate(
    private val consumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Dispute.Big, DisputeBigViewHolder>() {
    /**
     * The match is made by runtime type alone; the list and the position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Dispute.Big

    override fun onCreateViewHolder(parent: ViewGroup): DisputeBigViewHolder {
        return DisputeBigViewHolder(
            consumer, parent.inflate(R.layout.messenger_chat_dispute_big)
        )
    }
}
