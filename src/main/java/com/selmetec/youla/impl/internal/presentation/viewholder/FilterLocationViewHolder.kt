/*
 * Shows a location row with two titles and emits a LocationClick event when the row is tapped. The
 * event carries no data from the bound item.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterLocationViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterLocationAdapterItem>(itemView, processor, Constant.PAYLOAD_LOCATION) {

	private val labelTextView: TextView = itemView.findViewById(R.id.location_label_tv)
	private val nameTextView: TextView = itemView.findViewById(R.id.location_name_tv)

	init {
		itemView.setOnClickListener { processor.onNext(FilterUiEvent.LocationClick()) }
	}

	/**
	 * bind only updates the texts. The click listener set once in init stays the same for every
	 * item the holder shows.
	 */
	override fun bind(item: FilterLocationAdapterItem) {
		labelTextView.updateText(item.topTitle)
		nameTextView.updateText(item.bottomTitle)
	}
}
