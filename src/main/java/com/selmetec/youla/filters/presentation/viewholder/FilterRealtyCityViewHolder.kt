/*
 * Shows a realty city row with a title and a value; a tap sends RealtyCityClick with the meta of
 * the last bound item. meta is written in bind and read by the click listener at click time. A tap
 * before any bind sends the event with a null meta.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterRealtyCityViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterRealtyCityAdapterItem>(itemView, processor, Constant.PAYLOAD_REALTY_CITY) {
	private val titleView: TextView = itemView.findViewById(R.id.title_tv)
	private val contentView: TextView = itemView.findViewById(R.id.content_tv)

	init {
		// meta is read when the click happens, not when the listener is created, so it sees the
		// value from the latest bind.
		itemView.setOnClickListener { processor.onNext(FilterUiEvent.RealtyCityClick(meta)) }
	}

	private var meta: FilterRealtyCityItemMeta? = null

	override fun bind(item: FilterRealtyCityAdapterItem) {
		// Kept in step with the displayed item so a recycled holder never reports the previous
		// item's meta.
		meta = item.meta
		titleView.updateText(item.title)
		contentView.updateText(item.value)
	}
}
