/*
 * Shows a single text label row by writing the item's text into the holder's root view.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLabelAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterLabelViewHolder(
    itemView: View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterLabelAdapterItem>(itemView, processor) {

    /**
     * The whole item view must be a TextView. Any other root makes this cast throw
     * ClassCastException when the holder is created.
     */
    private val textView: TextView = itemView as TextView

	override fun bind(item: FilterLabelAdapterItem) {
		textView.updateText(item.text)
	}
}
