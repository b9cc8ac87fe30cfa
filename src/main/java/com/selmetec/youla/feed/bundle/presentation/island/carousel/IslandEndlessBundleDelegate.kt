/*
 * Feed list delegate that claims every BundlesItem and shows it with an
 * IslandEndlessBundleViewHolder, passing the holder the event processor, image loader, analytics
 * model and executors. It forwards the RecyclerView holder lifecycle to the holder: attach and
 * detach become onAttach and onDetach, and both normal recycling and a failed recycle end in
 * clear(). The attach, detach and failed-recycle callbacks ignore holders of any other type.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import org.reactivestreams.Processor

class IslandEndlessBundleDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val carouselAnalyticsModel: CarouselAnalyticsModel,
    private val yExecutors: YExecutors,
) : YListDelegate<BundlesItem, IslandEndlessBundleViewHolder>() {
    /**
     * The base result is read first and returned unchanged, so clearing the holder does not alter
     * whether RecyclerView may reuse it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val result = super.onFailedToRecycleView(holder)
        if (holder is IslandEndlessBundleViewHolder) {
            holder.clear()
        }
        return result
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is IslandEndlessBundleViewHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is IslandEndlessBundleViewHolder) {
            holder.onDetach()
        }
    }

    /**
     * Clearing happens only after the base class has handled the recycle.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as IslandEndlessBundleViewHolder).clear()
    }

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        return item is BundlesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandEndlessBundleViewHolder {
        return IslandEndlessBundleViewHolder(
            parent,
            processor,
            imageLoader,
            carouselAnalyticsModel,
            yExecutors
        )
    }
}
