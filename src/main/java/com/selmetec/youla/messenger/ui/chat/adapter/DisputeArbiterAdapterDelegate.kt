/*
 * Supplies the chat list with views for ChatItems.Dispute.Arbiter entries by inflating the arbiter
 * layout into a DisputeArbiterViewHolder. The match is made on the item's runtime type alone, and
 * the holder gets no event consumer, so these rows raise no events.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class DisputeArbiterAdapterDelegate : YListDelegate<ChatItems.Dispute.Arbiter, DisputeArbiterViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Dispute.Arbiter

    override fun onCreateViewHolder(parent: ViewGroup): DisputeArbiterViewHolder {
        return DisputeArbiterViewHolder(
            parent.inflate(R.layout.messenger_chat_dispute_arbiter)
        )
    }
}
