/*
 * Matches ChatItems.Someone.Call entries by type and inflates the messenger_chat_someone layout
 * into a SomeoneCallViewHolder. Each created holder receives the same consumer this delegate was
 * given.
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

class SomeoneCallAdapterDelegate(private val consumer: Consumer<ViewModelEvent>) : YListDelegate<ChatItems.Someone.Call, SomeoneCallViewHolder>() {
    /**
     * Only the item's runtime type decides the match.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatItems.Someone.Call
    }

    override fun onCreateViewHolder(parent: ViewGroup): SomeoneCallViewHolder {
        return SomeoneCallViewHolder(consumer, parent.inflate(R.layout.messenger_chat_someone))
    }
}
