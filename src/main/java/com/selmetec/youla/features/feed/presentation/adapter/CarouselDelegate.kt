/*
 * Creates CarouselViewHolder rows for CarouselItem entries and schedules a delayed
 * fakeScrollForAnalytics call on the main handler while each holder is attached. One runnable is
 * made per holder at creation and kept in scrollRunnables. Attaching posts it with a 1400 ms
 * delay, and detaching or recycling removes it, so the call fires only for carousels that stay in
 * the window that long. Each holder's diff configuration is built from ProductDiffItemCallback
 * with yExecutors.workerExecutor.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.features.feed.presentation.ProductDiffItemCallback
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CarouselDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val scrollAnalyticsHandler: AdShowCarouselProductHandler,
    private val yExecutors: YExecutors
) : YListDelegate<CarouselItem, CarouselViewHolder>() {

    /**
     * Held as a Double and converted with toLong when posting, giving 1400 ms.
     */
    private val scrollDelayMs = 1400.0

    /**
     * Filled in onCreateViewHolder, which always runs before any attach, detach or recycle. Each
     * holder's own runnable is posted and removed, because removeCallbacks matches by identity.
     */
    private val scrollRunnables = HashMap<RecyclerView.ViewHolder, Runnable>()

    private fun createScrollRunnable(holder: CarouselViewHolder) {
        // lateinit lets the lambda refer to its own runnable, which the removeCallbacks call
        // inside it needs.
        lateinit var runnable: Runnable
        runnable = Runnable {
            holder.fakeScrollForAnalytics()
            // Drops any further pending posts of this same runnable once it has run.
            yExecutors.mainHandler.removeCallbacks(runnable)
        }
        scrollRunnables[holder] = runnable
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The safe call skips holders missing from the map, so nothing is posted for them.
        scrollRunnables[holder]?.let { yExecutors.mainHandler.postDelayed(it, scrollDelayMs.toLong()) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels the pending post when the carousel leaves the window before the delay ends; a
        // later attach posts it again with a fresh 1400 ms delay.
        scrollRunnables[holder]?.let { yExecutors.mainHandler.removeCallbacks(it) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        scrollRunnables[holder]?.let { yExecutors.mainHandler.removeCallbacks(it) }
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is CarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        val view = inflater.inflate(R.layout.carousel_item, parent, false)

        return CarouselViewHolder(
            view,
            inflater,
            processor,
            imageLoader,
            scrollAnalyticsHandler,
            CarouselCardConfig.create(inflater.context, 0),
            ProductDiffItemCallback().toAsyncDiffConfig(yExecutors.workerExecutor)
        ).also {
            createScrollRunnable(it)
        }
    }
}
