/*
 * Shows one user row with a title, a circular icon and a checkbox, and lets a click toggle the
 * checkbox. bind stores the item and copies its isChecked into the holder's own checked flag. The
 * click handler flips that flag and reports it as a UserChecked event with the item's userId. The
 * icon is loaded at once or after the next layout, so the request can be resized to the view's
 * measured size.
 */
package com.selmetec.youla.crossposting.presentation.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingUserItem
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingUIEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class VkCrosspostingUserViewHolder(
	view: View,
	processor: Processor<UIEvent, UIEvent>,
	private val imageLoader: ImageLoader
) : YViewHolder<VkCrosspostingUserItem>(view, processor) {
	private val containerView: View = view.findViewById(R.id.container)
	private val titleView: TextComponent = view.findViewById(R.id.title_tv)
	private val iconView: ImageView = view.findViewById(R.id.icon_iv)
	private val checkboxView: ImageView = view.findViewById(R.id.checkbox_iv)
	/**
	 * Set by bind, so bind has to run before any click reads userId from it.
	 */
	private lateinit var item: VkCrosspostingUserItem
	/**
	 * Local copy of the checked state: it starts from item.isChecked on each bind and then changes
	 * only through clicks, so the row can toggle without receiving a new item.
	 */
	private var checked: Boolean = false

	init {
		containerView.setOnClickListener {
			toggleChecked(this, processor, it)
		}
	}

	companion object {
		private fun toggleChecked(
			holder: VkCrosspostingUserViewHolder,
			processor: Processor<UIEvent, UIEvent>,
			view: View
		) {
			with(holder) {
				// The order is flip, show, report: from checked = true, one click sets it to
				// false, clears the checkbox's selected state and sends isChecked = false.
				checked = checked.not()
				checkboxView.isSelected = checked
				processor.onNext(VkCrosspostingUIEvent.UserChecked(userId = item.userId, isChecked = checked))
			}
		}
	}

	override fun bind(item: VkCrosspostingUserItem, payloads: List<Any>) {
		this.item = item
		// Rebinding resets the flag from the item, which drops any toggles the item does not
		// reflect.
		checked = item.isChecked
		titleView.updateText(item.title)
		checkboxView.isSelected = checked
		// Load right away when the size is already known, otherwise wait for the next layout
		if ((ViewCompat.isLaidOut(iconView) || iconView.width <= 0 || iconView.height <= 0) &&
			(iconView.isLaidOut.not() || iconView.isLayoutRequested)
		) {
			// The listener is attached only when the view was laid out with a layout pending, or
			// was never laid out and has no size yet; otherwise the else branch loads with the
			// current size.
			iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					view: View,
					l: Int,
					t: Int,
					r: Int,
					b: Int,
					oldL: Int,
					oldT: Int,
					oldR: Int,
					oldB: Int
				) {
					// Removing itself first keeps this a one-shot load; otherwise every later
					// layout would reload the icon, and each bind would add another listener.
					view.removeOnLayoutChangeListener(this)
					with(view) {
						imageLoader.load(
							item.iconUrl.orEmpty(),
							ImageLoader.LoadTarget.ImageView(iconView),
							(imageLoader.makeRequest()).apply {
								resize(width, height)
								resizeOriginalModel()
								circleCrop(
									borderSize = 2.dpToPx,
									borderColor = itemView.context.getColorCompat(DesignR.color.ui_foreground)
								)
								placeholder(DesignR.drawable.shape_oval_ui_card)
							}
						)
					}
				}
			})
		} else {
			with(iconView) {
				imageLoader.load(
					item.iconUrl.orEmpty(),
					ImageLoader.LoadTarget.ImageView(iconView),
					imageLoader.makeRequest().apply {
						resize(width, height)
						resizeOriginalModel()
						circleCrop(
							borderSize = 2.dpToPx,
							borderColor = itemView.context.getColorCompat(DesignR.color.ui_foreground)
						)
						placeholder(DesignR.drawable.shape_oval_ui_card)
					})
			}
		}
	}
}
