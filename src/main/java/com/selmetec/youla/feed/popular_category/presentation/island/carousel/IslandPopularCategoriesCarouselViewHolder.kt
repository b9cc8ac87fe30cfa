/*
 * Hosts a nested RecyclerView that shows popular categories either as a horizontal scrolling list
 * or as a non-scrolling vertical grid. On each bind it picks a layout manager and a card width
 * from the item's style. It builds a new inner adapter only when none exists or the width changed.
 * It then submits the categories together with an "all categories" card and notifies the analytics
 * helper, which maps category cards to CategoryShow events and ignores the all card.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.carousel

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getFontScaleFactor
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.design.view.recycler.itemdecorator.SimpleSpacerDecoration
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaNoScrollGridLayoutManager
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryAllItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsHelper
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import org.reactivestreams.Processor

class IslandPopularCategoriesCarouselViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val differConfig: AsyncDifferConfig<AdapterItem>,
        private val analyticsModel: CarouselAnalyticsModel,
        islandPaddings: Rect
) : YViewHolder<PopularCategoriesCarouselItem>(
        itemView = createCarouselView(parent.context, islandPaddings),
        processor = processor
) {
    /**
     * Captured once at construction, so later changes to the parent's width do not reach the list
     * width formula.
     */
    private val parentWidth: Int = parent.width
    private val recyclerView = itemView as RecyclerView

    private var item: PopularCategoriesCarouselItem? = null

    private var adapter: IslandPopularCategoriesCarouselAdapter? = null
    private val analyticsHelper: CarouselAnalyticsHelper<AdapterItem?> = CarouselAnalyticsHelper(
            eventProcessor = processor,
            analyticsModel = analyticsModel,
            getItem = { getItemAt(this, it) },
            createEvent = { if (it is PopularCategoryItem) PopularCategoryUIEvent.CategoryShow(it.id) else null },
            recyclerView = recyclerView
    )

    /**
     * Last computed card width in pixels, or MATCH_PARENT for grids. It is 0 before the first
     * bind, when adapter is still null, so an adapter is built regardless.
     */
    private var cardWidthSpec = 0

    init {
        recyclerView.setItemDecorations(SimpleSpacerDecoration(hMargins, vMargins))
    }

    override fun bind(item: PopularCategoriesCarouselItem) {
        super.bind(item)
        val context = recyclerView.context

        // The width is recomputed only when the style differs from the previous item's style. The
        // first bind always recomputes because this.item is still null.
        val width = if (this.item?.style != item.style) {
            when (item.style) {
                is PopularCategoriesCarouselItem.Style.List -> {
                    recyclerView.layoutManager = NpaLinearLayoutManager(context).also { layoutManager ->
                        layoutManager.orientation = RecyclerView.HORIZONTAL
                    }

                    // Fewer cards fit when the font scale exceeds 1.3: two instead of three
                    // outside tablet landscape, and four instead of five in tablet landscape.
                    val visibleItemsCount = when {
                        context.resources.displayMetrics.getFontScaleFactor() > 1.3 -> when {
                            !context.isTabletAndLandscape() -> 2
                            else -> 4
                        }
                        else -> when {
                            !context.isTabletAndLandscape() -> 3
                            else -> 5
                        }
                    }
                    // Splits the space after the left padding among the visible cards, subtracts
                    // both side margins and shrinks each card so the next one peeks in. With
                    // parentWidth 1080, no padding, 3 cards, hMargins 18 px and a peek of 123 px:
                    // 360 - 36 + 6 - 41 = 289 px.
                    val availableWidthWithSpacing = parentWidth - recyclerView.paddingLeft
                    (availableWidthWithSpacing / visibleItemsCount) - hMargins * 2 + hMargins / visibleItemsCount - nextItemPeekSize / visibleItemsCount
                }
                is PopularCategoriesCarouselItem.Style.Grid -> {
                    recyclerView.layoutManager = NpaNoScrollGridLayoutManager(context, item.style.spanCount).also { layoutManager ->
                        layoutManager.orientation = RecyclerView.VERTICAL
                    }

                    // Grid cards stretch to fill their cell, and the layout manager takes its
                    // column count from the style's spanCount.
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        } else cardWidthSpec

        // Card width reaches the delegates only through the adapter constructor, so a changed
        // width needs a new adapter.
        if (adapter == null || cardWidthSpec != width) {
            cardWidthSpec = width
            adapter = IslandPopularCategoriesCarouselAdapter(
                    differConfig = differConfig,
                    processor = processor,
                    imageLoader = imageLoader,
                    cardWidthSpec = width
            )
            recyclerView.adapter = adapter
        }

        // With isAllCategoryLast the all-categories card goes after the categories; otherwise it
        // goes before them.
        adapter?.setItems(
                if (item.isAllCategoryLast)
                    item.items + PopularCategoryAllItem()
                else
                    listOf(PopularCategoryAllItem()) + item.items
        )

        // Stored only after the adapter work, so the style check above compares against the
        // previous bind.
        this.item = item

        analyticsHelper.onBind()
    }

    companion object {
        internal val hMargins: Int = 6.getDpToPx()
        internal val vMargins: Int = 6.getDpToPx()
        internal val nextItemPeekSize: Int = 41.getDpToPx()

        private fun getItemAt(holder: IslandPopularCategoriesCarouselViewHolder, position: Int): AdapterItem? =
                holder.adapter?.items?.get(position)
    }
}
