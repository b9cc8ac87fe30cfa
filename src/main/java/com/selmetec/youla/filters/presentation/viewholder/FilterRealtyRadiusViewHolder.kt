/*
 * Shows a realty radius row with a title and a value; a tap sends RealtyRadiusClick with the meta
 * of the last bound item. The listener, set up in init, and bind share meta. A null meta is
 * forwarded as is when the row is tapped before binding.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterRealtyRadiusViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterRealtyRadiusAdapterItem>(
		itemView,
		processor,
		Constant.PAYLOAD_REALTY_RADIUS
) {

	init {
		// The views and meta are declared below this block, but the lambda only touches meta when
		// clicked, after construction has finished.
		itemView.setOnClickListener { processor.onNext(FilterUiEvent.RealtyRadiusClick(meta)) }
	}

	private val titleView: TextView = itemView.findViewById(R.id.title_tv)
	private val contentView: TextView = itemView.findViewById(R.id.content_tv)

	private var meta: FilterRealtyRadiusItemMeta? = null

	override fun bind(item: FilterRealtyRadiusAdapterItem) {
		// Refreshed per bind so the click event matches the row the user sees.
		meta = item.meta
		titleView.updateText(item.title)
		contentView.updateText(item.value)
	}
}
