/*
 * Holds the static loading row, which needs no data from its item.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View

import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class LoadingViewHolder(view: View): YViewHolder<ChatsItems.Loading>(view) {

    /**
     * Left empty because nothing in the layout depends on the item.
     */
    override fun bind(item: ChatsItems.Loading) {

    }
}
