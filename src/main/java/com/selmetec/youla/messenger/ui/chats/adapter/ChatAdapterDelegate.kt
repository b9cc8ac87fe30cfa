/*
 * Adapter delegate that claims every ChatsItems.Chat in the list and builds its row by inflating
 * item_chat into a ChatViewHolder. The event consumer and image loader given to this delegate go
 * to each holder it creates, so all chat rows send clicks into the same consumer and share one
 * loader.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class ChatAdapterDelegate(
    private val viewModelEventsConsumer: Consumer<ViewModelEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ChatsItems.Chat, ChatViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatsItems.Chat
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChatViewHolder {
        return ChatViewHolder(viewModelEventsConsumer, imageLoader, parent.inflate(R.layout.item_chat))
    }
}
