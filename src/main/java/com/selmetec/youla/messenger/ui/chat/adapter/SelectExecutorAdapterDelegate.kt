/*
 * Builds rows for ChatItems.SelectExecutor entries. It hands its event consumer and image loader
 * to each SelectExecutorViewHolder, so every row shares them for profile clicks and avatar
 * loading.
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

class SelectExecutorAdapterDelegate(
        private val consumer: Consumer<ViewModelEvent>,
        private val imageLoader: ImageLoader
)  : YListDelegate<ChatItems.SelectExecutor, SelectExecutorViewHolder>() {

    /**
     * This override takes items as List<AdapterItem>, unlike the other delegates here; the match
     * still depends only on the item's type.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatItems.SelectExecutor
    }

    override fun onCreateViewHolder(parent: ViewGroup): SelectExecutorViewHolder {
        return SelectExecutorViewHolder(consumer, imageLoader, parent.inflate(R.layout.messanger_chat_select_executor))
    }
}
