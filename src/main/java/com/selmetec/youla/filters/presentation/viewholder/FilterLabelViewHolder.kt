/*
 * Binds a plain text label row in the filter list from the item's text.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.presentation.model.item.FilterLabelAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterLabelViewHolder(
    itemView: View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterLabelAdapterItem>(itemView, processor) {

    /**
     * The inflated item view must itself be a TextView; any other view type fails this cast when
     * the holder is created.
     */
    private val textView: TextView = itemView as TextView

	override fun bind(item: FilterLabelAdapterItem) {
		textView.updateText(item.text)
	}
}
