/*
 * Lets the chat list build holders for the user's own messages of an unrecognised kind. It matches
 * only ChatItems.My.Unknown and inflates the shared messenger_chat_my layout for
 * MyUnknownViewHolder.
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

class MyUnknownAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>) : YListDelegate<ChatItems.My.Unknown, MyUnknownViewHolder>()
{

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatItems.My.Unknown
    }

    /**
     * Each call inflates a fresh layout, and the holder then fills its content stub with the
     * unknown-message content.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MyUnknownViewHolder {
        return MyUnknownViewHolder(eventConsumer, parent.inflate(R.layout.messenger_chat_my))
    }
}
