/*
 * Lets the chat list build holders for the user's own image messages. isForViewType claims only
 * ChatItems.My.Image items. onCreateViewHolder inflates the shared messenger_chat_my layout and
 * passes the consumer and image loader to MyImageViewHolder, which fills in the content area
 * itself.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class MyImageAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ChatItems.My.Image, MyImageViewHolder>() {

    /**
     * The choice rests on the item's class alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatItems.My.Image
    }

    override fun onCreateViewHolder(parent: ViewGroup): MyImageViewHolder {
        return MyImageViewHolder(
            eventConsumer,
            imageLoader,
            parent.inflate(R.layout.messenger_chat_my)
        )
    }
}
