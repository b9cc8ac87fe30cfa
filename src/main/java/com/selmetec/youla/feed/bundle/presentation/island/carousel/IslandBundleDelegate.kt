/*
 * Feed list delegate that claims every BundlesItem and inflates an IslandBundleViewHolder for it,
 * handing each holder the shared event processor, image loader and carousel analytics model. The
 * diff configuration for the inner carousels is built once per delegate, on first use, and shared
 * by all the holders it creates. When RecyclerView recycles a holder, the base class runs first
 * and then the holder's subscriptions are cleared.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import org.reactivestreams.Processor

class IslandBundleDelegate constructor(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val carouselAnalyticsModel: CarouselAnalyticsModel,
    yExecutors: YExecutors,
) : YListDelegate<BundlesItem, IslandBundleViewHolder>() {

    /**
     * Inner list diffs are configured to run on yExecutors.workerExecutor.
     */
    private val differConfig by lazyNone {
        AdapterItemDiffItemCallback().toAsyncDiffConfig(yExecutors.workerExecutor)
    }

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int,
    ): Boolean = item is BundlesItem

    /**
     * The cast assumes that only holders created by this delegate arrive here.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as IslandBundleViewHolder).clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandBundleViewHolder {
        return IslandBundleViewHolder(parent,
            processor,
            imageLoader,
            carouselAnalyticsModel,
            differConfig)
    }
}
