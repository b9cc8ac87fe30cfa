/*
 * Supplies the chats list with its error row. It matches any ChatsItems.Error, inflates
 * messenger_item_error and builds an ErrorViewHolder that shares this delegate's eventConsumer, so
 * retry taps from every error row reach the same consumer.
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

class ErrorAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatsItems.Error, ErrorViewHolder>() {

    /**
     * Matching is by item type alone. The list and position arguments are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatsItems.Error
    }

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder {
        val view = parent.inflate(
            R.layout.messenger_item_error
        )
        return ErrorViewHolder(eventConsumer, view)
    }
}
