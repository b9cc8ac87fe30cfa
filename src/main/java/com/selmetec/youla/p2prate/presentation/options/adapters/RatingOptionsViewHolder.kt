/*
 * View holder for one rating option row, with a radio button and a title. A click anywhere on the
 * row sends RatingOptionSelected with the holder's position into the shared processor. Binding
 * only mirrors the item's selected flag and title, so the selection state comes from the list
 * items and not from the radio button.
 */
package com.selmetec.youla.p2prate.presentation.options.adapters

import android.view.View
import android.widget.RadioButton
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsUiEvents
import com.selmetec.youla.p2prate.presentation.options.RatingOptionsAdapterItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class RatingOptionsViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
    YViewHolder<RatingOptionsAdapterItem>(itemView, processor) {

    private val radioButton: RadioButton = itemView.findViewById(R.id.item_p2p_rate_options_rb)
    private val titleView: TextComponent = itemView.findViewById(R.id.item_p2p_rate_options_title_tv)

    init {
        // The listener is set once per holder and reads the position only when a click happens, so
        // it stays correct after the holder is rebound to other items.
        itemView.setOnClickListener {
            emitRatingSelected(processor, this, it)
        }
    }

    override fun bind(item: RatingOptionsAdapterItem) {
        // The check state is written only when it differs from the item, so rebinding an unchanged
        // item leaves the button as it is.
        if (radioButton.isChecked != item.isSelected) {
            radioButton.isChecked = item.isSelected
        }

        titleView.updateText(item.title)
    }

    private companion object {
        fun emitRatingSelected(
            processor: Processor<UIEvent, UIEvent>,
            holder: RatingOptionsViewHolder,
            view: View
        ) {
            // adapterPosition is the position at click time; RecyclerView gives NO_POSITION (-1)
            // when the holder has no adapter position.
            processor.onNext(P2pRateOptionsUiEvents.RatingOptionSelected(holder.adapterPosition))
        }
    }
}
