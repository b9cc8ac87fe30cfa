/*
 * Renders chat button items. It accepts every list item that is a ChatItems.ChatButton and builds
 * a view holder for it from the button layout. Each holder gets the same consumer, so clicks from
 * all buttons reach one event stream.
 */
package com.selmetec.youla.messenger.ui.chat.buttons

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class ChatButtonsAdapterDelegate(
    private val consumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.ChatButton, ChatButtonsViewHolder>() {

    /**
     * Only the item's class decides the match; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ChatItems.ChatButton

    override fun onCreateViewHolder(parent: ViewGroup): ChatButtonsViewHolder {
        // The layout's root view must be a ButtonComponent, because ChatButtonsViewHolder casts
        // it.
        val view = parent.inflate(R.layout.messanger_item_button)

        return ChatButtonsViewHolder(consumer, view)
    }
}
