/*
 * Claims ChatItems.InfoMessage items for the chat list and builds their holders from the info
 * message layout, passing along the image loader so that each holder can fetch its own avatar.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class InfoMessageAdapterDelegate(

    private val imageLoader: ImageLoader

) : YListDelegate<ChatItems.InfoMessage, InfoMessageViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ChatItems.InfoMessage

    override fun onCreateViewHolder(parent: ViewGroup): InfoMessageViewHolder {
        // One loader instance is shared by all holders this delegate creates.
        return InfoMessageViewHolder(
            imageLoader,
            parent.inflate(R.layout.messanger_chat_info_message)
        )
    }

}
