/*
 * Binds a fast filter chip with an optional leading icon and an optional trailing button, styled
 * from the item's resources. Taps on the chip and on the button go to the processor as separate
 * BALOON_CLICK and BUTTON_CLICK interactions with the item id. Each tap is gated by its own
 * clickable flag.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.FastFilterAdapterItem
import com.selmetec.youla.filters.presentation.model.FastFilterActions
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setStartMarginIfDifferentValue
import org.reactivestreams.Processor

class FastFilterViewHolder(
	itemView: View,
	processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<FastFilterAdapterItem>(itemView, processor) {

	private val rootView: View = itemView.findViewById(R.id.root)
	private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
	private val titleView: TextView = itemView.findViewById(R.id.tv)
	private val buttonView: ImageView = itemView.findViewById(R.id.button)

	override fun bind(item: FastFilterAdapterItem) {
		// When the item has no icon, the icon is hidden and its drawable cleared, so a recycled
		// holder shows no stale image.
		iconView.isVisible = item.icon != null
		if (item.icon != null) {
			iconView.setImageResource(item.icon)
			iconView.imageTintList = item.resources.imageTintList
		} else {
			iconView.setImageDrawable(null)
		}

		rootView.setBackgroundResource(item.resources.background)
		titleView.text = item.text
		titleView.setTextColor(itemView.context.getColorCompat(item.resources.titleTextColor))


		// The trailing button follows the same rule, but its tint and start margin are applied
		// whether or not a button icon is present.
		buttonView.isVisible = item.buttonIcon != null
		if (item.buttonIcon != null) {
			buttonView.setImageResource(item.buttonIcon)
		} else {
			buttonView.setImageDrawable(null)
		}
		buttonView.imageTintList = item.resources.buttonTintLint
		buttonView.setStartMarginIfDifferentValue(item.buttonStartMargin)

		// The enabled state follows the clickable flags. Each click listener below is attached
		// only when its flag is true.
		itemView.isEnabled = item.baloonClickable
		buttonView.isEnabled = item.buttonClickable

		if (item.baloonClickable) {
			itemView.setOnClickListener {
				processor.onNext(
					FastFiltersUIEvent.FilterInteraction(
						item.id,
						FastFilterActions.BALOON_CLICK
					)
				)
			}
		}

		if (item.buttonClickable) {
			buttonView.setOnClickListener {
				processor.onNext(
					FastFiltersUIEvent.FilterInteraction(
						item.id,
						FastFilterActions.BUTTON_CLICK
					)
				)
			}
		}
	}
}
