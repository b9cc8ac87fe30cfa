/*
 * Binds carousel items to IslandCarouselViewHolder and runs a delayed, timer-based analytics pass
 * for each holder. Each new holder gets a Runnable stored in scrollRunnables when it is created.
 * Each time the holder attaches to the window, that Runnable is posted on the main handler after
 * refreshDelay, and detaching or recycling removes the pending post. When it fires, the holder's
 * fakeScrollForAnalytics runs the scroll analytics for the visible tiles without the user
 * scrolling.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalyticsFactory
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class IslandCarouselDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val productDiffConfig: AsyncDifferConfig<AdapterItem>,
    private val yExecutors: YExecutors,
    private val analyticsFactory: IslandCarouselAnalyticsFactory
) : YListDelegate<CarouselItem, IslandCarouselViewHolder>() {
    /**
     * Milliseconds to wait after attach before the analytics pass; toLong turns 1400.0 into 1400.
     */
    private val refreshDelay = 1400.0
    /**
     * Holds one Runnable per holder, so attach and detach post and cancel the same instance.
     */
    private val scrollRunnables = HashMap<RecyclerView.ViewHolder, Runnable>()

    private fun scheduleScroll(
        carouselViewHolder: IslandCarouselViewHolder,
    ) {
        val scrollRunnable = Runnable {
            carouselViewHolder.fakeScrollForAnalytics()
            // Removes any other pending posts of this same Runnable, so at most one pass stays
            // queued per holder.
            yExecutors.mainHandler.removeCallbacks(scrollRunnables.getValue(carouselViewHolder))
        }
        scrollRunnables[carouselViewHolder] = scrollRunnable
    }

    private fun cancelScheduledScroll(holder: RecyclerView.ViewHolder) {
        scrollRunnables[holder]?.let { yExecutors.mainHandler.removeCallbacks(it) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders this delegate did not create have no entry, so nothing is posted for them.
        scrollRunnables[holder]?.let { yExecutors.mainHandler.postDelayed(it, refreshDelay.toLong()) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        cancelScheduledScroll(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        cancelScheduledScroll(holder)
    }

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is CarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandCarouselViewHolder {
        return IslandCarouselViewHolder(
            parent,
            processor,
            imageLoader,
            productDiffConfig,
            analyticsFactory
        ).also {
            scheduleScroll(it)
        }
    }
}
