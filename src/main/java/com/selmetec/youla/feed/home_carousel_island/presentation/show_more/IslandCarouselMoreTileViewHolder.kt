/*
 * View holder for the carousel's show-more tile: it inflates its own layout, shows the item's text
 * on bind and forwards taps to an optional callback supplied by the delegate.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.show_more

import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class IslandCarouselMoreTileViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val onItemClickListener: (() -> Unit)?
) : YViewHolder<CarouselShowMoreItem>(
    itemView = parent.inflate(R.layout.feed_island_carousel_show_more_item, false),
    processor = processor
) {
    private val moreText: TextView = itemView.findViewById(R.id.text_more)

    init {
        // The listener is set once in init, so rebinding another item does not change what a tap
        // does; with a null callback taps are ignored.
        itemView.setOnClickListener { onItemClickListener?.invoke() }
    }

    /**
     * Called by the delegate right after creation; the height is left unchanged.
     */
    fun setWidth(width: Int) {
        itemView.apply {
            layoutParams = layoutParams.apply { this.width = width }
        }
    }

    override fun bind(item: CarouselShowMoreItem) {
        moreText.updateText(item.text)
    }
}
