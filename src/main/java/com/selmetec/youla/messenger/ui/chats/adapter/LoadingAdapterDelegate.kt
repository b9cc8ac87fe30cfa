/*
 * Supplies the chats list's loading row. It matches any ChatsItems.Loading, whatever its position,
 * and wraps an inflated item_chat_loading layout in a LoadingViewHolder.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class LoadingAdapterDelegate : YListDelegate<ChatsItems.Loading, LoadingViewHolder>() {
    /**
     * Only the item's type is checked. items and position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatsItems.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder {
        return LoadingViewHolder(
            parent.inflate(
                R.layout.item_chat_loading
            )
        )
    }
}
