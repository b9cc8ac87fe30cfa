/*
 * Selects ChatItems.Rated entries by type and inflates the messenger_chat_rated layout into a
 * RatedViewHolder, which shows the stored rating and its text.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class RatedAdapterDelegate : YListDelegate<ChatItems.Rated, RatedViewHolder>() {

    /**
     * List contents and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatItems.Rated
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatedViewHolder {
        return RatedViewHolder(parent.inflate(R.layout.messenger_chat_rated))
    }
}
