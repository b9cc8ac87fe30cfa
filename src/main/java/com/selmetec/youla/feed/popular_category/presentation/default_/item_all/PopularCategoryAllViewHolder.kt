/*
 * Inflates the cell for the "all categories" entry of the default popular-category list. Each tap
 * anywhere on the cell pushes a new AllClick event into the shared processor, with no item data
 * attached.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.item_all

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryAllItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class PopularCategoryAllViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<PopularCategoryAllItem>(parent.inflate(R.layout.feed_popular_category_all_item), processor) {
    init {
        itemView.setOnClickListener { processor.onNext(PopularCategoryUIEvent.AllClick()) }
    }
}
