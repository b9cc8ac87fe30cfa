/*
 * Draws the show-more tile at the end of a carousel. bind sets the tile's text and background. It
 * also points one reused CarouselShowMoreListener, created with SourceScreen.BUTTON, at the
 * current item's meta, so a tap on the tile reports that item.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.viewholders.main.CarouselShowMoreListener
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import org.reactivestreams.Processor

class CarouselMoreTileViewHolder(
        private val containerView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<YAdapterItem.CarouselShowMoreItem>(containerView, processor) {

    private val moreTv = containerView.findViewById<TextView>(R.id.more_tv)
    private val listener = CarouselShowMoreListener(processor, SourceScreen.BUTTON)

    override fun bind(item: YAdapterItem.CarouselShowMoreItem) {
        listener.currentMeta = item.meta
        moreTv.text = item.text
        containerView.setBackgroundResource(item.backgroundRes)
        containerView.setOnClickListener(listener)
    }

    fun changeWidth(width: Int) {
        // Edits the existing layout params and assigns them back, which makes the view request a
        // new layout with the new width in pixels.
        containerView.apply { layoutParams = layoutParams.apply { this.width = width } }
    }
}
