/*
 * Plugs the carousel into an outer list. It claims any PopularCategoriesCarouselItem and creates
 * view holders, and each holder builds its own inner adapter. All holders made by one delegate
 * share a single diff configuration. That configuration is built lazily when the first holder is
 * created, and it diffs on the worker executor from YExecutors.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import org.reactivestreams.Processor

class PopularCategoriesCarouselDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val analyticsModel: CarouselAnalyticsModel,
    yExecutors: YExecutors
) : YListDelegate<PopularCategoriesCarouselItem, PopularCategoriesCarouselViewHolder>() {
    companion object {
        /**
         * Items are compared with AdapterItemDiffItemCallback, and the worker executor keeps list
         * diffing off the calling thread.
         */
        private fun createDifferConfig(executors: YExecutors) =
            AdapterItemDiffItemCallback().toAsyncDiffConfig(executors.workerExecutor)
    }

    /**
     * The configuration is created only on first access, which is the first onCreateViewHolder
     * call, and is then reused for every holder.
     */
    private val lazyDifferConfig = lazyNone {
        createDifferConfig(yExecutors)
    }
    private val differConfig: AsyncDifferConfig<AdapterItem> by lazyDifferConfig

    /**
     * Matching is by type alone; the list and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is PopularCategoriesCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): PopularCategoriesCarouselViewHolder =
        PopularCategoriesCarouselViewHolder(
            parent,
            processor,
            imageLoader,
            differConfig,
            analyticsModel
        )
}
