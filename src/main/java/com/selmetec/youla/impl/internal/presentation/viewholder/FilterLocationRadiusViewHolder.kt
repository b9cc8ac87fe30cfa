/*
 * Shows the search radius as a seek bar whose positions are indexes into SEARCH_RADIUS_LIST_KM,
 * with a text label beside it. User drags emit RadiusChanged carrying that index. bind disables
 * the bar and shows an overlay when there is no location, and sets the progress, label and
 * accessibility text from the item.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterLocationRadiusViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterLocationRadiusAdapterItem>(
		itemView,
		processor,
		Constant.PAYLOAD_LOCATION_RADIUS
) {
	private val radiusSeekBar: SeekBar = itemView.findViewById(R.id.radius_sb)
	private val radiusOverlayView: View = itemView.findViewById(R.id.radius_overlay_view)
	private val radiusTextView: TextView = itemView.findViewById(R.id.radius_tv)

	init {
		// Progress runs from 0 to the list's last index, so each step selects one entry. For
		// example, a three-entry list gives positions 0, 1 and 2.
		radiusSeekBar.max = SEARCH_RADIUS_LIST_KM.lastIndex

		radiusSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				// Only user drags are reported, so setting progress in bind does not loop back as
				// an event.
				if (fromUser) {
					processor.onNext(FilterUiEvent.RadiusChanged(progress))
				}
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {}
		})
	}

	override fun bind(item: FilterLocationRadiusAdapterItem) {
		radiusOverlayView.visibility = if (item.hasLocation) View.GONE else View.VISIBLE
		radiusSeekBar.isEnabled = item.hasLocation
		radiusSeekBar.progress = item.currentProgress

		radiusTextView.updateText(item.currentProgressText)
		radiusSeekBar.run {
			// The label is announced on every bind, not only after the user moves the bar.
			announceForAccessibility(item.currentProgressText)
			contentDescription = item.currentProgressText
		}
	}
}
