/*
 * Adapter delegate that lets the chats list show ChatsItems.AdMob entries. It claims only that
 * item type and inflates the ad layout into an AdMobViewHolder that shares this delegate's event
 * consumer. It also forwards recycling to the holder so the holder can report and release its ad.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class AdMobAdapterDelegate(
        private val consumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatsItems.AdMob, AdMobViewHolder>() {

    /**
     * When the row is recycled, tells the holder to report its ad and forget it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AdMobViewHolder).recycle()
    }

    override fun isForViewType(
            item: AdapterItem, items: MutableList<out AdapterItem>, position: Int
    ): Boolean {
        return item is ChatsItems.AdMob
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdMobViewHolder {
        val view = parent.inflate(R.layout.messenger_chats_ad_mob)
        return AdMobViewHolder(consumer, view)
    }
}
