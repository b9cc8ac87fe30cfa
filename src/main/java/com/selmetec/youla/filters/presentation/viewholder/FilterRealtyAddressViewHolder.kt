/*
 * Shows a realty address row with a title and a value; a tap sends RealtyAddressClick with the
 * meta of the last bound item. Unlike the picker row, the event is sent even while meta is still
 * null. bind refreshes meta, so recycled holders report the current item.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterRealtyAddressViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterRealtyAddressAdapterItem>(itemView, processor, Constant.PAYLOAD_REALTY_ADDRESS) {
	private val titleView: TextView = itemView.findViewById(R.id.title_tv)
	private val contentView: TextView = itemView.findViewById(R.id.content_tv)

	init {
		// The lambda reads meta only when clicked, after all property initializers have run, so
		// declaring meta below this block is harmless.
		itemView.setOnClickListener { processor.onNext(FilterUiEvent.RealtyAddressClick(meta)) }
	}

	private var meta: FilterRealtyAddressItemMeta? = null

	override fun bind(item: FilterRealtyAddressAdapterItem) {
		// Replaced on every bind because the holder is reused for different items and the click
		// must carry the one on screen.
		meta = item.meta
		titleView.updateText(item.title)
		contentView.updateText(item.value)
	}
}
