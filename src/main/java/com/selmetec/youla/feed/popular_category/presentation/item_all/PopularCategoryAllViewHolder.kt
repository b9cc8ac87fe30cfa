/*
 * Holds the "All" card view, inflated from its own layout, and turns every tap on it into a fresh
 * AllClick event pushed into the shared processor.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_all

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class PopularCategoryAllViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<PopularCategoryAllItem>(
    parent.inflate(R.layout.feed_popular_category_all_item),
    processor
) {

    /**
     * The listener is set once per holder; the card carries no data, so clicks never depend on a
     * bound item.
     */
    init {
        itemView.setOnClickListener(onItemClick(processor))
    }

    companion object {
        private fun onItemClick(
            processor: Processor<UIEvent, UIEvent>
        ): (View) -> Unit = {
            processor.onNext(PopularCategoryUIEvent.AllClick())
        }
    }
}
