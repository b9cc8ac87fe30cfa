/*
 * Chooses and builds the chat list's error rows. Any ChatItems.Error item is claimed by this
 * delegate, and every holder it creates shares the same event consumer, so retry taps from all
 * error rows reach one receiver.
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

class ErrorAdapterDelegate(

    private val eventConsumer: Consumer<ViewModelEvent>

) : YListDelegate<ChatItems.Error, ErrorViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        // Matching is by type only; the list and the position are ignored.
        return item is ChatItems.Error
    }

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(eventConsumer, parent.inflate(R.layout.messenger_item_error))
    }
}
