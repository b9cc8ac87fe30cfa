/*
 * Supplies the chat list with views for ChatItems.Dispute.Small entries by inflating the small
 * dispute layout into a DisputeSmallViewHolder. The match is made on the item's runtime type
 * alone, and no event consumer is passed, so these rows raise no events.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class DisputeSmallAdapterDelegate : YListDelegate<ChatItems.Dispute.Small, DisputeSmallViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ChatItems.Dispute.Small

    /**
     * A new holder is created only when the list has none of this type to reuse.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DisputeSmallViewHolder {
        return DisputeSmallViewHolder(
            parent.inflate(R.layout.messenger_chat_dispute_small)
        )
    }
}
