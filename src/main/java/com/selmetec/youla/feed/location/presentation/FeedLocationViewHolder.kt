/*
 * Binds one FeedLocation item to its row view and reports user actions. Creating a holder posts
 * Init, and a click posts FeedLocationClick, both into the shared processor that feeds
 * FeedLocationViewModelDelegate. On bind it shows the address and sets the margins, taken from the
 * item or kept from the layout.
 */
package com.selmetec.youla.feed.location.presentation

import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FeedLocationViewHolder(
        view: View,
        private val useMargins: Boolean,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FeedLocation>(view, processor) {

    private val addressTextView: TextView = view.findViewById(R.id.address_tv)

    init {
        itemView.setOnClickListener { onAddressClick(processor, it) }
        // Init is posted from every holder construction, so the view-model delegate may receive it
        // many times.
        processor.onNext(FeedLocationUIEvent.Init())
    }

    override fun bind(item: FeedLocation) {
        addressTextView.updateText(item.address)
        if (useMargins)
            applyMargins(item.marginDecoration.top, item.marginDecoration.bottom)
        else {
            // Without useMargins the margins already in the layout params are written back
            // unchanged, so the item's decoration is ignored; a missing value counts as 0.
            val mp = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)
            applyMargins(
                first = mp?.topMargin ?: 0,
                second = mp?.bottomMargin ?: 0
            )
        }
    }

    /**
     * Does nothing when the layout params are not MarginLayoutParams.
     */
    private fun applyMargins(first: Int, second: Int) {
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = first
            it.bottomMargin = second
        }
    }

    companion object {
        private fun onAddressClick(processor: Processor<UIEvent, UIEvent>, view: View) {
            processor.onNext(FeedLocationUIEvent.FeedLocationClick())
        }
    }
}
