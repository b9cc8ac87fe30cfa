/*
 * Supplies the chat list's loading row: ChatItems.Loading items are matched by type alone and
 * given a holder inflated from the loading layout, which needs no binding.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class LoadingAdapterDelegate : YListDelegate<ChatItems.Loading, LoadingViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        return item is ChatItems.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder {
        // No dependencies are passed, since the row shows no item data.
        return LoadingViewHolder(parent.inflate(R.layout.messenger_chat_loading))
    }
}
