/*
 * Supplies placeholder rows for ads: items of type ChatsItems.AdShimmer are matched and shown with
 * the messenger_chats_ad_shimmer layout inside an AdShimmerViewHolder. Unlike the ad delegate, it
 * takes no event consumer and does nothing on recycling.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class AdShimmerAdapterDelegate(
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<ChatsItems.AdShimmer, AdShimmerViewHolder>() {

    /**
     * Matching is by type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is ChatsItems.AdShimmer

    override fun onCreateViewHolder(parent: ViewGroup): AdShimmerViewHolder = AdShimmerViewHolder(
            processor,
            layoutInflater.inflate(R.layout.messenger_chats_ad_shimmer, parent, false))
}
