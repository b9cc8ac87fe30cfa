/*
 * Plugs the location row into the list adapter. It claims every FeedLocation item and builds a
 * FeedLocationViewHolder from the configured layout. The shared event processor and the margin
 * flag are passed to each holder, which posts its events through that processor.
 */
package com.selmetec.youla.feed.location.presentation

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FeedLocationAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    @LayoutRes private val layoutRes: Int,
    private val useMargins: Boolean
) : YListDelegate<FeedLocation, FeedLocationViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is FeedLocation
    }

    override fun onCreateViewHolder(parent: ViewGroup): FeedLocationViewHolder {
        // The layout resource must contain a TextView with id address_tv, because the holder looks
        // it up at construction.
        return FeedLocationViewHolder(
            parent.inflate(layoutRes),
            useMargins, processor
        )
    }
}
