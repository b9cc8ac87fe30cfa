/*
 * Main feed adapter on an async-differ base: it registers one delegate per feed item kind under a
 * view-type key, and RecyclerView then routes each item to the delegate that claims it. Most
 * delegates publish user interactions into the inherited UI event processor. Navigation requests
 * from story previews go into a separate route-event processor that the screen reads through
 * routeEvents. Items that no registered delegate claims are drawn by FallbackListDelegate.
 */
package com.selmetec.youla.feed.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import com.selmetec.youla.R
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.delegates.ErrorDelegate
import com.selmetec.youla.analitycs.BundleAnalyticsModel
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.analitycs.helper.handler.AdShowCarouselProductHandler
import com.selmetec.youla.analitycs.helper.handler.RecommendedSellerHandler
import com.selmetec.youla.core_item.delegate.ProductBlockDelegate
import com.selmetec.youla.core_item.delegate.ProductListDelegate
import com.selmetec.youla.core_item.delegate.ProductTileDelegate
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.fastfilters.location.FeedLocationAdapterDelegate
import com.selmetec.youla.filters.fastfilters.location.FeedLocationViewModel
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.previews.StoryPreviewsAdapterDelegate
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class MainAdapter(
        activity: FragmentActivity,
        bundleAnalytics: BundleAnalyticsModel,
        imageLoader: ImageLoaderProvider,
        handler: AdShowCarouselProductHandler,
        rsHandler: RecommendedSellerHandler,
        yExecutors: YExecutors,
        config: AsyncDifferConfig<AdapterItem>,
        viewModelFactory: ViewModelFactory<StoryPreviewsViewModel>,
        searchIdProvider: SearchIdProvider?,
        storiesAnalytics: StoriesAnalyticsImpl,
        feedLocationVmFactory: ViewModelFactory<FeedLocationViewModel>) : BaseAsyncDifferAdapter(config) {
    /**
     * A PublishProcessor delivers only events emitted after a subscriber attaches, so route events
     * sent before anyone subscribes to routeEvents are dropped.
     */
    private val routeEventsProcessor = PublishProcessor.create<RouteEvent>()

    /**
     * Typed as Flowable so callers see it as a source to subscribe to rather than a processor to
     * emit into.
     */
    val routeEvents: Flowable<RouteEvent>
        get() = routeEventsProcessor

    init {
        val inflater = activity.layoutInflater
        // Created once per adapter and handed only to the carousel delegate, so all carousel rows
        // draw on the same pool of recycled views.
        val pool = RecyclerView.RecycledViewPool()
        delegatesManager.addDelegate(ViewType.DUMMY, YAdapterEmptyDelegate(inflater, processor))
        delegatesManager.addDelegate(ViewType.BUNDLE, BundleDelegate(inflater, bundleAnalytics, processor))
        // The three product delegates use the raw keys -902, -901 and -900 rather than ViewType
        // constants. These keys must stay distinct from every other key registered here, because
        // adapterdelegates refuses a second delegate under a key already in use.
        delegatesManager.addDelegate(-902, ProductBlockDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(-901, ProductListDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(-900, ProductTileDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(ViewType.NATIVE_ADVERT_BLOCK, NativeAdvertDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(ViewType.AD_MOB_NATIVE_ADVERT, AdMobNativeAdvertDelegate(inflater, processor))
        delegatesManager.addDelegate(ViewType.ADVERT_PLACEHOLDER_BLOCK, AdvertPlaceholderDelegate(inflater))
        delegatesManager.addDelegate(ViewType.ERROR, ErrorDelegate(inflater, processor))
        delegatesManager.addDelegate(ViewType.CAROUSEL, CarouselDelegate(inflater, processor, imageLoader, pool, handler, rsHandler, yExecutors))
        // The cast is needed because HeaderDelegate is typed over presentation.model.AdapterItem,
        // while this adapter holds models.AdapterItem.
        delegatesManager.addDelegate(ViewType.HEADER, HeaderDelegate(inflater, processor, R.layout.item_feed_header) as AdapterDelegate<MutableList<AdapterItem>>)
        // This is the only delegate given the activity and routeEventsProcessor, which is how
        // story navigation reaches routeEvents.
        delegatesManager.addDelegate(ViewType.STORIES_PREVIEWS, StoryPreviewsAdapterDelegate(inflater, processor, imageLoader, activity, routeEventsProcessor, viewModelFactory, searchIdProvider, storiesAnalytics))
        delegatesManager.addDelegate(ViewType.FEED_LOCATION, FeedLocationAdapterDelegate(inflater, processor, feedLocationVmFactory))
        // Without a fallback, adapterdelegates throws when no delegate claims an item; with it,
        // unknown items still get a view.
        delegatesManager.setFallbackDelegate(FallbackListDelegate(inflater))
    }
}
