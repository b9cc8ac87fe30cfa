/*
 * Shows a carousel item as a nested RecyclerView whose layout and card width follow the item's
 * style. On each bind it replaces the layout manager only when the style differs from the last
 * bound item. It then derives a width spec and rebuilds the inner adapter if that spec changed.
 * Finally it feeds the adapter the item's categories plus one "all" entry. A
 * CarouselAnalyticsHelper reads inner items through the adapter and turns category items into
 * CategoryShow events.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.fontScaleFactor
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

class PopularCategoriesCarouselViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val differConfig: AsyncDifferConfig<AdapterItem>,
    private val analyticsModel: CarouselAnalyticsModel
) : YViewHolder<PopularCategoriesCarouselItem>(parent.context.createRecyclerView(), processor) {
    companion object {
        private fun getItemAt(holder: PopularCategoriesCarouselViewHolder, position: Int) =
            holder.adapter?.items?.get(position)

        private fun toUIEvent(item: AdapterItem?): UIEvent? = when (item) {
            is PopularCategoryItem -> PopularCategoryUIEvent.CategoryShow(item.id)
            else -> null
        }
    }

    /**
     * Captured once at construction, so later parent resizes do not change card widths.
     */
    private val parentWidth: Int = parent.width

    private val recyclerView: RecyclerView = itemView as RecyclerView
    private var adapter: PopularCategoriesCarouselAdapter? = null
    /**
     * The last bound item; its style decides whether the layout manager must be replaced.
     */
    private var boundItem: PopularCategoriesCarouselItem? = null
    /**
     * The width spec the current adapter was built with; it is 0 until the first bind.
     */
    private var cardWidthSpec = 0

    /**
     * getItemAt returns null while no adapter exists. toUIEvent returns null for anything but a
     * PopularCategoryItem, so the "all" card produces no show event.
     */
    private val analyticsHelper = CarouselAnalyticsHelper(
        processor,
        analyticsModel,
        { getItemAt(this, it) },
        { item -> toUIEvent(item) },
        recyclerView
    )

    override fun bind(item: PopularCategoriesCarouselItem) {
        super.bind(item)

        val context = recyclerView.context

        // On the first bind boundItem is null, so the styles differ and a layout manager is always
        // set.
        val cardWidthSpec = if (boundItem?.style != item.style) {
            when (val style = item.style) {
                is PopularCategoriesCarouselItem.Style.List -> {
                    recyclerView.layoutManager = NpaLinearLayoutManager(context)
                        .apply { orientation = LinearLayoutManager.HORIZONTAL }

                    // fewer cards per screen width when the font is enlarged
                    val columnCount = if (context.resources.displayMetrics.fontScaleFactor > 1.3) 2 else 3
                    // Example: a 1080 px parent with 3 columns gives each card 360 px minus 14 dp.
                    parentWidth / columnCount - 14.dpToPx
                }
                is PopularCategoriesCarouselItem.Style.Grid -> {
                    // The grid uses a spec of -1 instead of a computed width.
                    recyclerView.layoutManager = NpaNoScrollGridLayoutManager(context, style.spanCount)
                        .apply { orientation = LinearLayoutManager.VERTICAL }

                    -1
                }
            }
        } else {
            // With the same style, the stored spec is reused so the existing adapter below is
            // kept.
            this.cardWidthSpec
        }

        // The spec is fixed into the adapter's delegates at construction, so a changed spec forces
        // a new adapter and a new recyclerView adapter.
        if (adapter == null || this.cardWidthSpec != cardWidthSpec) {
            this.cardWidthSpec = cardWidthSpec
            adapter = PopularCategoriesCarouselAdapter(
                differConfig,
                processor,
                imageLoader,
                cardWidthSpec
            ).also(recyclerView::setAdapter)
        }
        adapter?.let {
            // A new PopularCategoryAllItem is appended on every bind, so the "all" card always
            // comes after the categories.
            it.items = item.items + PopularCategoryAllItem()
        }

        boundItem = item
        // Called last, after the adapter, its items and boundItem are updated.
        analyticsHelper.onBind()
    }
}
