/*
 * Shows a carousel's trailing "show more" tile. It inflates its own layout, takes the label and
 * background from the bound item, and forwards taps to an optional callback.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CarouselMoreTileViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val onItemClickListener: (() -> Unit)?,
) : YViewHolder<CarouselShowMoreItem>(
    inflater.inflate(R.layout.item_show_more, parent, false),
    processor,
) {

    private val textMore: TextView = itemView.findViewById(R.id.text_more)

    init {
        // The listener is set once at creation, so rebinding never adds listeners. With a null
        // callback, taps do nothing.
        itemView.setOnClickListener { invokeItemClick() }
    }

    private fun invokeItemClick() {
        onItemClickListener?.invoke()
    }

    /**
     * Assigning layoutParams back makes the view request a new layout, so the new width takes
     * effect.
     */
    fun setWidth(width: Int) {
        itemView.layoutParams.let {
            it.width = width
            itemView.layoutParams = it
        }
    }

    override fun bind(item: CarouselShowMoreItem) {
        textMore.text = item.text
        itemView.setBackgroundResource(item.backgroundRes)
    }
}
