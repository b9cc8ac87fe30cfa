/*
 * Binds a fast filter row that has a switch, styling its icon, background, title and switch from
 * the item's resources. Each switch change, from the switch itself or from a row tap, goes to the
 * processor as a CHECK_CHANGED interaction with the item id and new state.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.filters.presentation.model.FastFilterActions
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.base.utils.ktx.getColorCompat
import org.reactivestreams.Processor

class CheckableFastFilterViewHolder(
	itemView: View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CheckableFastFilterAdapterItem>(itemView, processor) {

	private val rootView: View = itemView.findViewById(R.id.root)
	private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
	private val titleView: TextView = itemView.findViewById(R.id.tv)
	private val switchView: SwitchCompat = itemView.findViewById(R.id.switcher)

	override fun bind(item: CheckableFastFilterAdapterItem) {
		// With no icon the drawable is cleared, so a recycled holder shows no stale image; the
		// tint is set only when an icon exists.
		if (item.icon != null) {
			iconView.setImageResource(item.icon)
			iconView.imageTintList = item.resources.imageTintList
		} else {
			iconView.setImageDrawable(null)
		}

		rootView.setBackgroundResource(item.resources.background)
		titleView.setTextColor(itemView.context.getColorCompat(item.resources.titleTextColor))
		titleView.text = item.text

		switchView.thumbTintList = item.resources.thumbTintList
		switchView.trackTintList = item.resources.trackTintList
		// The listener is removed before the item's state is applied, so restoring the checked
		// state on bind sends no CHECK_CHANGED event.
		switchView.setOnCheckedChangeListener(null)
		switchView.isChecked = item.checked
		switchView.setOnCheckedChangeListener { _, isChecked ->
			processor.onNext(
				FastFiltersUIEvent.FilterInteraction(
					item.id,
					FastFilterActions.CHECK_CHANGED,
					isChecked
				)
			)
		}

		// A row tap flips the switch, which fires the listener above, so row taps and switch
		// toggles reach the processor by the same path.
		itemView.setOnClickListener {
			switchView.isChecked = !switchView.isChecked
		}
	}
}
