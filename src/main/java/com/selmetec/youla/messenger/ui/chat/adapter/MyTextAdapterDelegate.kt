/*
 * Lets the chat list build holders for the user's own text messages. It matches only
 * ChatItems.My.Text items and inflates the shared messenger_chat_my layout for MyTextViewHolder.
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

class MyTextAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>) : YListDelegate<ChatItems.My.Text, MyTextViewHolder>()
{

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatItems.My.Text
    }

    /**
     * Only the consumer is passed on, because text messages need no image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MyTextViewHolder {
        return MyTextViewHolder(eventConsumer, parent.inflate(R.layout.messenger_chat_my))
    }
}
