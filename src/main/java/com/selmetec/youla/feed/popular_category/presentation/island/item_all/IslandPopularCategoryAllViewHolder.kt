/*
 * View holder for the "all" tile, which sends an AllClick event into the shared processor when
 * tapped. On each bind it chooses one of two ViewStub styles from its adapter position. Each stub
 * is inflated lazily, only when its style first has to be shown, through setLazyViewVisible. A
 * style that is never needed stays as an uninflated stub.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.item_all

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryAllItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class IslandPopularCategoryAllViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<PopularCategoryAllItem>(parent.inflate(R.layout.feed_island_popular_category_all_item), processor) {

    /**
     * A ViewStub can be inflated only once, and lazyNone runs the inflation at most once. Later
     * reads reuse the inflated view rather than looking the stub up again.
     */
    private val firstStyleView = lazyNone { inflateFirstStyle() }
    private val lastStyleView = lazyNone { inflateLastStyle() }

    init {
        // The listener is set once, at construction, so rebinding does not stack handlers. The
        // event carries no item data.
        itemView.setOnClickListener { onAllClick(processor) }
    }

    private fun onAllClick(processor: Processor<UIEvent, UIEvent>) {
        processor.onNext(PopularCategoryUIEvent.AllClick())
    }

    private fun inflateFirstStyle(): View =
        itemView
            .findViewById<ViewStub>(R.id.first_style)
            .inflate()


    private fun inflateLastStyle(): View =
        itemView
            .findViewById<ViewStub>(R.id.last_style)
            .inflate()


    override fun bind(item: PopularCategoryAllItem) {
        super.bind(item)

        // Position 0 shows the first style and any other position shows the last style. The style
        // not chosen is hidden only if it was inflated earlier.
        val isFirstItemVisible = adapterPosition == 0
        setLazyViewVisible(firstStyleView, isFirstItemVisible)
        setLazyViewVisible(lastStyleView, !isFirstItemVisible)
    }
}
