/*
 * Supplies the chat list adapter with ad rows: it claims items of type ChatsItems.Ad and inflates
 * messenger_chats_ad into an AdViewHolder wired to the event consumer and processor. When such a
 * row is recycled, it lets the holder report its ad back to the view model.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.models.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class AdAdapterDelegate(
        private val consumer: Consumer<ViewModelEvent>,
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<ChatsItems.Ad, AdViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is ChatsItems.Ad

    override fun onCreateViewHolder(parent: ViewGroup): AdViewHolder = AdViewHolder(
            consumer,
            processor,
            layoutInflater.inflate(R.layout.messenger_chats_ad, parent, false))

    /**
     * The cast holds because this delegate only creates AdViewHolder instances.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AdViewHolder).recycle()
    }
}
