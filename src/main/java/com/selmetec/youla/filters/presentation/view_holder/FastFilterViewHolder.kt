/*
 * Binds a fast-filter balloon with an optional leading icon, a label and an optional trailing
 * button, and forwards taps to the shared processor as BALOON_CLICK or BUTTON_CLICK interactions
 * keyed by the item id. The whole item and the button are separate click targets, each enabled by
 * its own flag.
 */
package com.selmetec.youla.filters.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.FastFilterAdapterItem
import com.selmetec.youla.filters.presentation.model.FastFilterActions
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.base.utils.ktx.setStartMarginIfDifferentValue
import org.reactivestreams.Processor

class FastFilterViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FastFilterAdapterItem>(itemView, processor) {

    private val icon_iv: ImageView = itemView.findViewById(R.id.icon_iv)
    private val tv: TextView = itemView.findViewById(R.id.tv)
    private val button: ImageView = itemView.findViewById(R.id.button)

    override fun bind(item: FastFilterAdapterItem) {
        item.icon?.let { icon_iv.setImageResource(it) } ?: icon_iv.setImageDrawable(null)
        // With no icon the view is set to GONE so it takes no space in the layout.
        icon_iv.visibility = if(item.icon == null) View.GONE else View.VISIBLE

        tv.text = item.text
        // A null buttonIcon hides the button, and its image is set only when one is present.
        button.visibility = if(item.buttonIcon == null) View.GONE else View.VISIBLE
        item.buttonIcon?.let { button.setImageResource(it) }
        button.setStartMarginIfDifferentValue(item.buttonStartMargin)

        itemView.isEnabled = item.baloonClickable
        button.isEnabled  = item.buttonClickable

        // Listeners are attached only when the flag is true and never removed, so a listener from
        // an earlier bind can stay on a recycled view; the isEnabled flags set above decide
        // whether each target reacts to taps.
        if(item.baloonClickable) {
            itemView.setOnClickListener {
                processor.onNext(FastFiltersUIEvent.FilterInteraction(item.id, FastFilterActions.BALOON_CLICK))
            }
        }
        if(item.buttonClickable) {
            button.setOnClickListener {
                processor.onNext(FastFiltersUIEvent.FilterInteraction(item.id, FastFilterActions.BUTTON_CLICK))
            }
        }
    }
}
