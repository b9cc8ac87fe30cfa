/*
 * Creates carousel rows for a feed list and runs a delayed analytics check for each one. Each new
 * CarouselViewHolder is built from its own card config, the shared view pool, the analytics
 * handlers and the processor. A per-holder Runnable that fakes a scroll for analytics is stored in
 * a map, not posted. Attaching a holder posts its runnable on the main handler after a delay.
 * Detaching or recycling removes any pending post, so the check runs only for holders that stay
 * attached for the whole delay.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.CarouselViewHolder
import com.selmetec.youla.analitycs.helper.handler.AdShowCarouselProductHandler
import com.selmetec.youla.analitycs.helper.handler.RecommendedSellerHandler
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.YExecutors

import org.reactivestreams.Processor

class CarouselDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val carouselRecyclerViewPool: RecyclerView.RecycledViewPool,
    private val scrollAnalyticsHandler: AdShowCarouselProductHandler,
    private val recommendedSellerHandler: RecommendedSellerHandler,
    private val yExecutors: YExecutors
) : YListDelegate<YAdapterItem.CarouselItem, CarouselViewHolder>() {

    /**
     * The delay is in milliseconds and is converted with toLong() when posted, so 1400.0 becomes a
     * post after 1400 ms.
     */
    private val carouselProductsCheckDelay = 1400.0
    /**
     * Each holder's own runnable; attach, detach and recycle post or remove that holder's one.
     */
    private val runnables = HashMap<RecyclerView.ViewHolder, Runnable>()

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        val view = inflater.inflate(R.layout.carousel_item, parent, false)
        val context = inflater.context
        val carouselCardConfig = CarouselCardConfig.create(context, 0)
        return CarouselViewHolder(
            view,
            inflater,
            processor,
            imageLoader,
            carouselRecyclerViewPool,
            scrollAnalyticsHandler,
            recommendedSellerHandler,
            carouselCardConfig
        ).apply {
            // Registering at creation means the runnable already exists when the holder is first
            // attached.
            checkAnalytics(this)
        }
    }

    private fun checkAnalytics(carouselViewHolder: CarouselViewHolder) {
        // lateinit lets the lambda refer to its own Runnable, so after the fake scroll it can
        // remove any other pending post of itself from the main handler.
        lateinit var r: Runnable
        r = Runnable {
            carouselViewHolder.fakeScrollForAnalytics()
            yExecutors.mainHandler.removeCallbacks(r)
        }
        // The runnable is only stored here; posting waits until onViewAttachedToWindow.
        runnables[carouselViewHolder] = r
    }

    private fun removeCallbacks(holder: RecyclerView.ViewHolder) {
        // Does nothing for a holder with no stored runnable.
        runnables[holder]?.let { yExecutors.mainHandler.removeCallbacks(it) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every attach posts again, so a holder that is detached and reattached can run the
        // analytics scroll once for each attachment that lasts the full delay.
        runnables[holder]?.let { yExecutors.mainHandler.postDelayed(it, carouselProductsCheckDelay.toLong()) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        removeCallbacks(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        removeCallbacks(holder)
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.CarouselItem
    }
}
