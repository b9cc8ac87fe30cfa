/*
 * Shows the trailing show-more tile of a carousel by inflating item_show_more into the given
 * parent and filling its label and background from a CarouselShowMoreItem. Taps go only to the
 * optional callback passed in, not to the event processor.
 */
package com.selmetec.youla.core_item.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.CarouselShowMoreItem
import com.selmetec.youla.core_item.R
import org.reactivestreams.Processor

class CarouselMoreTileViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val onItemClickListener: (() -> Unit)?
) : YViewHolder<CarouselShowMoreItem>(inflater.inflate(R.layout.item_show_more,
        parent, false), processor) {

    private val textView: TextView = itemView.findViewById(R.id.text_more)

    init {
        // With a null listener, a tap does nothing.
        itemView.setOnClickListener { it.dispatchItemClick(this) }
    }

    fun setWidth(width: Int) {
        // Changes the params that inflating against parent produced, then assigns them back so the
        // view requests a new layout with the new width.
        itemView.layoutParams = itemView.layoutParams.apply {
            this.width = width
        }
    }

    override fun bind(item: CarouselShowMoreItem) {
        textView.text = item.text
        itemView.setBackgroundResource(item.backgroundRes)
    }

    private fun View.dispatchItemClick(holder: CarouselMoreTileViewHolder) {
        holder.onItemClickListener?.invoke()
    }
}
