/*
 * Builds the island-style feed adapter: the constructor registers one delegate per view type, and
 * attaching to a RecyclerView styles the list and installs an IslandDecoration that draws items as
 * white rounded islands on a gray background. A list of configurators decides each item's margins,
 * paddings, corners and color from its view type, its position and its grid span. The general
 * configurator copies the shared margins and corners, and later entries change single fields, so
 * they depend on being listed after it. setItems drops one view type and refreshes
 * longIslandHelper's ranges before passing the list to the base adapter.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.isTablet
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.base.utils.ktx.updatePaddings
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.design.view.recycler.RecyclerViewWithLoadingFooter
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.features.feed.presentation.ProductDiffItemCallback
import com.selmetec.youla.features.feed.presentation.adapter.FallbackListDelegate
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalyticsFactory
import com.selmetec.youla.feed.bundle.presentation.island.carousel.IslandBundleDelegate
import com.selmetec.youla.feed.bundle.presentation.island.carousel.IslandEndlessBundleDelegate
import com.selmetec.youla.feed.home_carousel_island.presentation.carousel.IslandCarouselDelegate
import com.selmetec.youla.feed.island_decoration.DynamicIslandDecorationConfigurator
import com.selmetec.youla.feed.island_decoration.IslandCorners
import com.selmetec.youla.feed.island_decoration.IslandDecoration
import com.selmetec.youla.feed.island_decoration.onAllExceptViewTypes
import com.selmetec.youla.feed.island_decoration.onSelector
import com.selmetec.youla.feed.island_decoration.onViewTypes
import com.selmetec.youla.feed.location.presentation.FeedLocation
import com.selmetec.youla.feed.location.presentation.FeedLocationAdapterDelegate
import com.selmetec.youla.feed.popular_category.presentation.island.carousel.IslandPopularCategoriesCarouselDelegate
import com.selmetec.youla.feed.product.presentation.IslandProductTileDelegate
import com.selmetec.youla.feed.product.presentation.IslandPromotedProductTileDelegate
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.dummy.EmptyDelegate
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.presentation.adapters.header.HeaderAdapterItem
import com.selmetec.youla.presentation.adapters.header.HeaderDelegate
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModelFactory
import com.selmetec.youla.presentation.utils.ViewType
import java.util.ArrayList

class IslandMainAdapter(
    activity: Activity,
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    imageLoader: ImageLoader,
    yExecutors: YExecutors,
    analyticsFactory: IslandCarouselAnalyticsFactory,
    advertDelegateFactory: MtNativeAdvertDelegateFactory,
    carouselAnalyticsModel: CarouselAnalyticsModelFactory,
    abConfigProvider: AbConfigProvider,
) : MainAdapter(asyncDifferConfig) {

    /**
     * Vertical gap of 4dp above and below each island, with none at the sides.
     */
    private val margins = Rect(
        0,
        4.dpToPx,
        0,
        4.dpToPx,
    )

    /**
     * 16dp inner padding on every side, passed only to the popular categories delegate as its
     * island padding.
     */
    private val paddings = Rect(
        16.dpToPx,
        16.dpToPx,
        16.dpToPx,
        16.dpToPx,
    )

    /**
     * Every island corner gets a 20dp radius, converted to pixels as a float.
     */
    private val corners = IslandCorners(
        all = 20.dpToPxF,
    )

    /**
     * Groups items accepted by isLongIslandItem. Its ranges come from setItems, it is attached to
     * the grid in onAttachedToRecyclerView, and applyLongIslandMargins sets the inner spacing.
     */
    private val longIslandHelper = LongIslandHelper(
        selector = ::isLongIslandItem,
        internalPadding = ::applyLongIslandMargins,
    )

    init {
        // One inflater from the activity is shared by the error delegate and the fallback
        // delegate.
        val inflater = activity.layoutInflater
        set(ViewType.DUMMY, EmptyDelegate(processor))
        set(ViewType.ERROR, ErrorDelegate(inflater, processor))
        set(
            ViewType.POPULAR_CATEGORIES,
            IslandPopularCategoriesCarouselDelegate(
                processor = processor,
                imageLoader = imageLoader,
                yExecutors = yExecutors,
                islandPaddings = paddings,
                analyticsModel = carouselAnalyticsModel.create()
            )
        )
        set(
            ViewType.CAROUSEL,
            IslandCarouselDelegate(
                processor = processor,
                imageLoader = imageLoader,
                productDiffConfig = ProductDiffItemCallback().toAsyncDiffConfig(yExecutors.workerExecutor),
                yExecutors = yExecutors,
                analyticsFactory = analyticsFactory,
            )
        )

        set(
            ViewType.HEADER,
            HeaderDelegate(
                dispatcher = processor,
                layout = R.layout.feed_island_header
            )
        )
        set(
            ViewType.FEED_LOCATION,
            FeedLocationAdapterDelegate(
                processor = processor,
                layoutRes = R.layout.feed_island_location_item,
                useMargins = false,
            )
        )

        set(
            -900,
            IslandProductTileDelegate(
                eventProcessor = processor,
                imageLoader = imageLoader,
            ),
        )
        set(
            -906,
            IslandPromotedProductTileDelegate(
                eventProcessor = processor,
                imageLoader = imageLoader,
                executors = yExecutors,
            ),
        )
        set(
            ViewType.MT_NATIVE_ADVERT_ISLAND_EMBEDDED,
            advertDelegateFactory.create(
                layout = com.selmetec.youla.adverts.impl.R.layout.item_island_native_ad_mt_embedded,
                useFixedRatio = false,
            )
        )

        // Tablets get no BUNDLE delegate at all.
        if (!activity.isTablet()) {
            // The cached A/B config is read once, at construction, so a later change to the flag
            // does not swap the delegate that is already registered.
            if (abConfigProvider.provideAbTestConfigCached().tests.animationBundlesEnabled) {
                set(
                    ViewType.BUNDLE,
                    IslandEndlessBundleDelegate(
                        processor = processor,
                        imageLoader = imageLoader,
                        carouselAnalyticsModel = carouselAnalyticsModel.create(),
                        yExecutors = yExecutors,
                    ),
                )
            } else {
                set(
                    ViewType.BUNDLE,
                    IslandBundleDelegate(
                        processor = processor,
                        imageLoader = imageLoader,
                        carouselAnalyticsModel = carouselAnalyticsModel.create(),
                        yExecutors = yExecutors,
                    ),
                )
            }
        }

        // Items that no registered delegate claims are handled by this list fallback.
        delegatesManager.setFallbackDelegate(FallbackListDelegate(inflater))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With clipping off, children can draw outside their own bounds and content can scroll
        // under the padding.
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        // Vertical padding is removed so the first row can sit flush with the top edge. The
        // first-row selector below also removes its top margin and padding.
        recyclerView.updatePaddings(top = 0, bottom = 0)
        val backgroundColor = recyclerView.context.getColorCompat(R.color.gray)
        val decorationColor = recyclerView.context.getColorCompat(R.color.white)
        // The gray list background shows through the gaps between the white islands.
        recyclerView.background = ColorDrawable(backgroundColor)

        // Each entry is a view-type or position condition paired with a block that edits the
        // decoration values for matching items.
        val configurator = ArrayList<DynamicIslandDecorationConfigurator.Configurator>().apply {
            onAllExceptViewTypes(
                ViewType.DUMMY,
                ViewType.ERROR,
                ViewType.EMPTY,
                2147483646,
            ) { _, _, _ ->
                margins.set(this@IslandMainAdapter.margins)
                corners.set(this@IslandMainAdapter.corners)
                color = decorationColor
            }
            // Popular categories get an 8dp top padding.
            onViewTypes(
                ViewType.POPULAR_CATEGORIES,
            ) { _, _, _ ->
                paddings.top = 8.dpToPx
            }
            // Headers get no inner padding, so their layout supplies its own spacing.
            onViewTypes(
                ViewType.HEADER,
            ) { _, _, _ ->
                paddings.set(0, 0, 0, 0)
            }
            onViewTypes(
                ViewType.FEED_LOCATION,
            ) { _, _, _ ->
                paddings.set(
                    16.dpToPx,
                    12.dpToPx,
                    16.dpToPx,
                    12.dpToPx,
                )
            }
            // Both product tile types get asymmetric padding: 10dp at the sides, 12dp at the top
            // and 6dp at the bottom.
            onViewTypes(
                -900,
                -906,
            ) { _, _, _ ->
                paddings.set(
                    10.dpToPx,
                    12.dpToPx,
                    10.dpToPx,
                    6.dpToPx,
                )
            }
            onViewTypes(
                ViewType.MT_NATIVE_ADVERT_ISLAND_EMBEDDED,
            ) { _, _, _ ->
                paddings.set(
                    16.dpToPx,
                    4.dpToPx,
                    16.dpToPx,
                    4.dpToPx,
                )
            }
            // The cast throws if the RecyclerView has no layout manager yet or uses one that is
            // not a GridLayoutManager.
            longIslandHelper.attach(
                configurators = this,
                layoutManager = recyclerView.layoutManager as GridLayoutManager,
            )
            // Matches the first row. Two half-width tiles at positions 0 and 1, where position 1
            // has spanIndex 1, both lose their top corners, top padding and top margin. If
            // position 1 starts a new row (spanIndex 0), it keeps them.
            onSelector(
                condition = { position, _, holder ->
                    val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                    position == 0 || (position == 1 && layoutParams.spanIndex == 1)
                },
            ) { _, _, _ ->
                corners.topLeft = 0F
                corners.topRight = 0F
                paddings.top = 0
                margins.top = 0
            }
            // For the last item, the loading footer takes the island color resolved for that item,
            // white unless it is one of the excluded types, so the footer matches the island above
            // it.
            onSelector(
                condition = { position, _, _ -> position == itemCount - 1 }
            ) { _, _, _ ->
                if (recyclerView is RecyclerViewWithLoadingFooter) {
                    // This only applies when the list is a RecyclerViewWithLoadingFooter. Other
                    // RecyclerViews skip the footer color.
                    recyclerView.setLoadingBottomBackgroundColor(color)
                }
            }
        }
        // cornerFillColor uses the same gray as the list background for the areas outside the
        // rounded corners.
        recyclerView.setItemDecorations(
            IslandDecoration(
                DynamicIslandDecorationConfigurator(
                    configurators = configurator,
                    cornerFillColor = backgroundColor
                )
            )
        )
    }

    override fun setItems(items: List<AdapterItem>?) {
        // Each view type is looked up against the unfiltered list at index i, and items whose type
        // is 2147483646 are left out. A null list stays null.
        val withoutDummy = items?.filterIndexed { i, _ ->
            delegatesManager.getItemViewType(items, i) != 2147483646
        }

        // The ranges are computed from the same filtered list that the base adapter receives, and
        // a null list becomes empty here.
        longIslandHelper.updateRanges(withoutDummy.orEmpty())
        super.setItems(withoutDummy)
    }

    companion object {

        /**
         * Headers, locations, product tiles, ad placements and only the Super variant of promoted
         * tiles are counted as long-island items.
         */
        private fun isLongIslandItem(adapterItem: AdapterItem): Boolean {
            return adapterItem is HeaderAdapterItem ||
                    adapterItem is FeedLocation ||
                    adapterItem is ProductTileItem ||
                    adapterItem is PromotedProductTileItem.Super ||
                    adapterItem is MtAdPlacementItem
        }

        private fun applyLongIslandMargins(rect: Rect, position: Int, viewType: Int) {
            // Product tiles get a 4dp bottom spacing and locations get 12dp. Any other view type
            // leaves the rect as it was passed in.
            when (viewType) {
                // product tile and promoted product tile view types
                -900,
                -906 -> {
                    rect.set(0, 0, 0, 4.dpToPx)
                }
                ViewType.FEED_LOCATION -> {
                    rect.set(0, 0, 0, 12.dpToPx)
                }
            }
        }
    }
}
