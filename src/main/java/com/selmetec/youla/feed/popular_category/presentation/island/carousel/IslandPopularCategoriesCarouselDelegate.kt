/*
 * Tells the outer feed list which items are popular-category carousels and creates view holders
 * for them. Each holder gets this delegate's processor, image loader, island paddings and
 * analytics model, plus one shared diff configuration. As a result, every carousel built by one
 * delegate diffs its inner list with the same callback and executor.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.carousel

import android.graphics.Rect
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

class IslandPopularCategoriesCarouselDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        yExecutors: YExecutors,
        private val islandPaddings: Rect,
        private val analyticsModel: CarouselAnalyticsModel
) : YListDelegate<PopularCategoriesCarouselItem, IslandPopularCategoriesCarouselViewHolder>() {
    /**
     * Built on first access rather than in the constructor, then reused by every view holder this
     * delegate creates.
     */
    private val differConfigLazy = lazyNone { createDifferConfig(yExecutors) }
    private val differConfig get() = differConfigLazy.value

    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is PopularCategoriesCarouselItem


    override fun onCreateViewHolder(parent: ViewGroup): IslandPopularCategoriesCarouselViewHolder =
            IslandPopularCategoriesCarouselViewHolder(
                    parent,
                    processor,
                    imageLoader,
                    differConfig,
                    analyticsModel,
                    islandPaddings
            )

    companion object {
        // Diffs inner AdapterItems with AdapterItemDiffItemCallback and passes
        // yExecutors.workerExecutor as the executor for the diff work.
        private fun createDifferConfig(yExecutors: YExecutors): AsyncDifferConfig<AdapterItem> {
            return AdapterItemDiffItemCallback().toAsyncDiffConfig(yExecutors.workerExecutor)
        }
    }
}
