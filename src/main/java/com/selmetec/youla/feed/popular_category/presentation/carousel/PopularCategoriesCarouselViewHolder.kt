/*
 * Binds a carousel row into a nested RecyclerView. It chooses a layout manager from the item's
 * style and works out a card width from it. The nested adapter is rebuilt only when that width
 * changes, and the nested items are then submitted to it. lastItem and spanCount carry state from
 * one bind to the next.
 */
package com.selmetec.youla.feed.popular_category.presentation.carousel

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaNoScrollGridLayoutManager

import org.reactivestreams.Processor

class PopularCategoriesCarouselViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val differConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<PopularCategoriesCarouselItem>(
        parent.inflate(R.layout.feed_popular_categories),
        processor
) {
    /**
     * Read once when the holder is created, and reused by every later bind.
     */
    private val parentWidth = parent.width

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private var adapter: PopularCategoriesCarouselAdapter? = null
    private var lastItem: PopularCategoriesCarouselItem? = null
    private var spanCount = 0

    override fun bind(item: PopularCategoriesCarouselItem) {
        super.bind(item)

        val context = recyclerView.context
        // An unchanged style keeps the current layout manager and width. For List, a parentWidth
        // of 1080, visibleItems of 3 and nextItemPeekSize of 20 give 1080 / 3 - 20 = 340; Grid
        // always gives -1.
        val newSpanCount = when {
            lastItem?.style == item.style -> spanCount
            else -> when (val style = item.style) {
                is PopularCategoriesCarouselItem.Style.List -> {
                    val layoutManager = NpaLinearLayoutManager(context).also {
                        it.orientation = RecyclerView.HORIZONTAL
                    }
                    recyclerView.layoutManager = layoutManager
                    parentWidth / style.visibleItems - style.nextItemPeekSize
                }
                is PopularCategoriesCarouselItem.Style.Grid -> {
                    val layoutManager = NpaNoScrollGridLayoutManager(context, style.spanCount).also {
                        it.orientation = RecyclerView.VERTICAL
                    }
                    recyclerView.layoutManager = layoutManager
                    -1
                }
            }
        }

        // The adapter bakes the width into its delegates, so it is replaced on the first bind or
        // when the width changes. Two Grid styles both give -1, so switching between them swaps
        // only the layout manager.
        if (adapter == null || spanCount != newSpanCount) {
            spanCount = newSpanCount
            adapter = PopularCategoriesCarouselAdapter(
                differConfig,
                processor,
                imageLoaderProvider,
                newSpanCount
            ).also {
                recyclerView.adapter = it
            }
        }

        adapter?.setItems(item.items)
        // Stored after binding so the next bind can compare styles and skip rebuilding the layout
        // manager.
        lastItem = item
    }
}
