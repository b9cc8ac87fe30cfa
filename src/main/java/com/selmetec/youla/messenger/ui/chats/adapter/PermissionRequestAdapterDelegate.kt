/*
 * Supplies the permission request row in the chats list. It matches any
 * ChatsItems.PermissionBlock, inflates messenger_item_permission and passes the shared
 * eventConsumer to each PermissionRequestViewHolder, so row taps reach one consumer.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

import io.reactivex.functions.Consumer

class PermissionRequestAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatsItems.PermissionBlock, PermissionRequestViewHolder>() {

    /**
     * The choice depends only on the item's type. The list and position are never read.
     */
    override fun isForViewType(
        item: AdapterItem, items: MutableList<out AdapterItem>, position: Int
    ): Boolean {
        return item is ChatsItems.PermissionBlock
    }

    override fun onCreateViewHolder(parent: ViewGroup): PermissionRequestViewHolder {
        val view = parent.inflate(R.layout.messenger_item_permission)
        return PermissionRequestViewHolder(eventConsumer, view)
    }
}
