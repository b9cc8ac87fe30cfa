/*
 * Holds a shimmer placeholder row; binding does nothing, so the inflated layout is shown unchanged
 * whatever the AdShimmer item holds.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import org.reactivestreams.Processor

class AdShimmerViewHolder(processor: Processor<UIEvent, UIEvent>,
                          view: View) : YViewHolder<ChatsItems.AdShimmer>(view, processor) {

    override fun bind(item: ChatsItems.AdShimmer) {}
}
