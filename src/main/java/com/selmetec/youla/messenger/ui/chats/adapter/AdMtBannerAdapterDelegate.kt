/*
 * Connects the myTarget native banner chat row to the delegate-based chat list. It claims
 * AdMtBanner items and inflates the banner layout into an AdMtBannerViewHolder that shares this
 * delegate's event consumer and image loader. It also makes the holder release its ad both when
 * the row is recycled normally and when recycling fails.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class AdMtBannerAdapterDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<AdapterItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ChatsItems.AdMtBanner

    override fun onCreateViewHolder(parent: ViewGroup): AdMtBannerViewHolder =
        AdMtBannerViewHolder(eventConsumer, imageLoaderProvider, parent.inflate(R.layout.messenger_chats_ad_mt, false))

    /**
     * The super result is returned unchanged, and the holder is released as a side effect, so its
     * ad view is unregistered even when RecyclerView cannot recycle it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
            .also { (holder as AdMtBannerViewHolder).recycle() }
    }

    /**
     * The cast assumes this delegate only receives holders it created itself; any other holder
     * type would throw ClassCastException.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AdMtBannerViewHolder).recycle()
    }
}
