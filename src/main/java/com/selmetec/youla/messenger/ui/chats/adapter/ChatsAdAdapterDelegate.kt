/*
 * Adapter delegate for ChatsItems.AdMtBanner rows, creating ChatsAdViewHolder instances from the
 * event consumer and the parent group.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class ChatsAdAdapterDelegate(
    private val consumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatsItems.AdMtBanner, ChatsAdViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ChatsItems.AdMtBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChatsAdViewHolder {
        return ChatsAdViewHolder(consumer, parent)
    }

    /**
     * recycle() runs both when RecyclerView recycles the holder normally and when recycling fails.
     * The casts rely on this delegate receiving only holders it created.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ChatsAdViewHolder).recycle()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // The parent's answer is returned unchanged, and recycle() runs whichever way it goes.
        return super.onFailedToRecycleView(holder).also {
            (holder as ChatsAdViewHolder).recycle()
        }
    }
}
