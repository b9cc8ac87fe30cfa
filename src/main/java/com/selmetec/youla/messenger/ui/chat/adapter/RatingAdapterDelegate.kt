/*
 * Creates the rows that ask for a rating. It matches ChatItems.Rating by type and passes the
 * consumer it was built with to every RatingViewHolder, so a button click in any row reaches that
 * same receiver of ViewModelEvent.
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

class RatingAdapterDelegate(private val consumer: Consumer<ViewModelEvent>) : YListDelegate<ChatItems.Rating, RatingViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatItems.Rating
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingViewHolder {
        return RatingViewHolder(consumer, parent.inflate(R.layout.messenger_chat_rating))
    }

}
