/*
 * Shows a picker row with a title and current value. On tap it emits PickerClick carrying the meta
 * of the item last bound.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterPickerViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterPickerAdapterItem>(itemView, processor, Constant.PAYLOAD_PICKER) {
	private val titleView: TextView = itemView.findViewById(R.id.title_tv)
	private val valueView: TextView = itemView.findViewById(R.id.value_tv)

	/**
	 * bind sets this value. Until the first bind it stays null, and a tap then sends nothing.
	 */
	private var meta: FilterPickerItemMeta? = null

	init {
		// meta is read at click time, so a recycled holder reports the item it currently shows.
		itemView.setOnClickListener { meta?.let { processor.onNext(FilterUiEvent.PickerClick(it)) } }
	}

	override fun bind(item: FilterPickerAdapterItem) {
		meta = item.meta
		titleView.updateText(item.title)
		valueView.updateText(item.currentItem)
	}
}
