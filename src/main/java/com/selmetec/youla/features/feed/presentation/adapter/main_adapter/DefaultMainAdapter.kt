/*
 * Builds the main feed adapter by registering one delegate per view type, then adds spacing
 * decorations once the adapter is attached to a RecyclerView. Most delegates receive the processor
 * inherited from MainAdapter, so their UI events flow into one shared stream. Many of them also
 * share a single imageLoader and yExecutors. Items that no registered delegate handles go to
 * FallbackListDelegate. On attach, the adapter adds side offsets for three view types and vertical
 * offsets chosen per view type, with sizes derived from dp constants.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.VerticalOffsetItemDecoration
import com.selmetec.youla.views.SideOffsetItemDecoration
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.features.feed.presentation.adapter.BundleDelegate
import com.selmetec.youla.features.feed.presentation.adapter.CarouselDelegate
import com.selmetec.youla.features.feed.presentation.adapter.FallbackListDelegate
import com.selmetec.youla.features.feed.presentation.adapter.SaveSearchOptionDelegate
import com.selmetec.youla.features.feed.presentation.adapter.ServiceRequestInfoBlockAdapterDelegate
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.RelatedSearchesDelegate
import com.selmetec.youla.feed.location.presentation.FeedLocationAdapterDelegate
import com.selmetec.youla.feed.popular_category.presentation.default_.carousel.PopularCategoriesCarouselDelegate
import com.selmetec.youla.feed.relevantwidget.presentation.RelevantWidgetDelegate
import com.selmetec.youla.presentation.adapters.dummy.EmptyDelegate
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.presentation.adapters.header.HeaderDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductBlockDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductListDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.PromotedSuperProductBlockDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.PromotedSuperProductListDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.PromotedSuperProductTileDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModelFactory
import com.selmetec.youla.presentation.utils.ViewType

/**
 * asyncDifferConfig goes straight to MainAdapter, which supplies the processor, delegatesManager
 * and set used below.
 */
class DefaultMainAdapter(
    activity: Activity,
    carouselAnalyticsModel: CarouselAnalyticsModelFactory,
    imageLoader: ImageLoader,
    adShowCarouselProductHandler: AdShowCarouselProductHandler,
    yExecutors: YExecutors,
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    advertDelegateFactory: MtNativeAdvertDelegateFactory
) : MainAdapter(asyncDifferConfig) {

    init {
        // One inflater, taken from the activity, is shared by every delegate that takes one.
        val inflater: LayoutInflater = activity.layoutInflater
        set(ViewType.MT_NATIVE_ADVERT_BLOCK, advertDelegateFactory.create())
        set(ViewType.BUNDLE, BundleDelegate(imageLoader, inflater, carouselAnalyticsModel.create(), processor))
        set(ViewType.CAROUSEL, CarouselDelegate(inflater, processor, imageLoader, adShowCarouselProductHandler, yExecutors))
        set(ViewType.DUMMY, EmptyDelegate(processor))
        set(ViewType.ERROR, ErrorDelegate(inflater, processor))
        set(ViewType.FEED_LOCATION, FeedLocationAdapterDelegate(processor, R.layout.feed_location, true))
        set(ViewType.HEADER, HeaderDelegate(processor, com.selmetec.youla.R.layout.item_feed_header))
        set(ViewType.RELATED_SEARCHES, RelatedSearchesDelegate(inflater, processor, com.selmetec.youla.R.layout.item_feed_related_searches))
        set(-902, ProductBlockDelegate(inflater, processor, imageLoader))
        set(-901, ProductListDelegate(inflater, processor, imageLoader))
        set(-900, ProductTileDelegate(processor, imageLoader))
        set(-906, PromotedSuperProductTileDelegate(inflater, processor, imageLoader, yExecutors))
        set(-907, PromotedSuperProductListDelegate(inflater, processor, imageLoader, yExecutors))
        set(-908, PromotedSuperProductBlockDelegate(inflater, processor, imageLoader, yExecutors))
        set(ViewType.SERVICE_REQUEST_INFO_BLOCK, ServiceRequestInfoBlockAdapterDelegate(imageLoader, inflater, processor))
        set(ViewType.SAVE_SEARCH_OPTION, SaveSearchOptionDelegate(processor))
        set(ViewType.RELEVANT_WIDGET, RelevantWidgetDelegate(processor))
        set(
            ViewType.POPULAR_CATEGORIES, PopularCategoriesCarouselDelegate(
                processor,
                imageLoader,
                carouselAnalyticsModel.create(),
                yExecutors
            )
        )

        // Any item that no registered delegate accepts is rendered by this list delegate instead
        // of failing.
        delegatesManager.setFallbackDelegate(FallbackListDelegate(inflater))
    }

    /**
     * Decorations are added here, not in the constructor, because they need the RecyclerView this
     * adapter is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The offsets are computed on each attach and shared by both decorations; zeroMargins
        // supplies the second value for the carousel entry.
        val diffMargins4: Int = 4.getDpToPx()
        val diffMargins12: Int = 12.getDpToPx()
        val diffMargins20: Int = 20.getDpToPx()
        val zeroMargins: Int = 0.getDpToPx()

        // Only these three view types receive side offsets from the decoration below.
        val horizontalItemsListToSetPadding = listOf(
            ViewType.BUNDLE,
            ViewType.CAROUSEL,
            ViewType.POPULAR_CATEGORIES
        )
        // The side decoration uses a 4 dp offset. The vertical decoration maps sets of view types
        // to a pair of offsets, so types with the same spacing can share one entry. For example, a
        // HEADER row gets the pair (20 dp, 12 dp), a CAROUSEL row gets (20 dp, 0), and a type that
        // appears in no set has no entry.
        recyclerView.setItemDecorations(
            SideOffsetItemDecoration(diffMargins4) { position: Int ->
                horizontalItemsListToSetPadding.contains(position) },
            VerticalOffsetItemDecoration(
                mapOf(
                    setOf(
                        ViewType.BUNDLE,
                        ViewType.FEED_LOCATION,
                        ViewType.RELATED_SEARCHES
                    ) to Pair(diffMargins4, diffMargins4),
                    setOf(ViewType.HEADER) to Pair(diffMargins20, diffMargins12),
                    setOf(ViewType.SERVICE_REQUEST_INFO_BLOCK) to Pair(
                        diffMargins4,
                        diffMargins4
                    ),
                    setOf(ViewType.RELEVANT_WIDGET) to Pair(diffMargins4, diffMargins4),
                    setOf(ViewType.POPULAR_CATEGORIES) to Pair(diffMargins4, diffMargins4),
                    setOf(ViewType.CAROUSEL) to Pair(diffMargins20, zeroMargins),
                )
            ),
        )
    }
}
