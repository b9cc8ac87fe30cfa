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
     * Delay in milliseconds for postDelayed; toLong() turns 1400.0 into 1400.
     */
    private val carouselProductsCheckDelay = 1400.0
    /**
     * Holds only the runnable from the most recently created holder; attach, detach and recycle
     * all post or remove this one instance.
     */
    private lateinit var r: Runnable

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
            checkAnalytics(this)
        }
    }

    /**
     * The runnable calls the holder's fakeScrollForAnalytics, then removes any still pending
     * copies of itself from the main handler.
     */
    private fun checkAnalytics(carouselViewHolder: CarouselViewHolder) {
        r = Runnable {
            carouselViewHolder.fakeScrollForAnalytics()
            yExecutors.mainHandler.removeCallbacks(r)
        }
    }

    private fun removeCallbacks() {
        yExecutors.mainHandler.removeCallbacks(r)
    }

    /**
     * Each attach schedules the check 1400 ms later; a detach or recycle before then cancels it,
     * so the check only runs for a carousel still attached after the delay.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        yExecutors.mainHandler.postDelayed(r, carouselProductsCheckDelay.toLong())
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        removeCallbacks()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        removeCallbacks()
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.CarouselItem
    }
}
