/*
 * Holder for a rating row: it inflates the rating layout and writes the item's title and rating
 * into two text components on each bind.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.reviews.R
import org.reactivestreams.Processor

class RatingViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>) :
    YViewHolder<RatingItem>(parent.inflate(R.layout.reviews_item_rating), processor) {

    /**
     * Looked up once per holder and reused for every bind.
     */
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)

    private val markComponent: TextComponent = itemView.findViewById(R.id.mark_tc)

    override fun bind(item: RatingItem) {
        // Calls the base bind first, so any state the base keeps for the item is set before the
        // text changes.
        super.bind(item)
        titleComponent.updateText(item.title)
        // The rating text goes into the mark component.
        markComponent.updateText(item.rating)
    }
}
