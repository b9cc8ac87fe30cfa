/*
 * Shows a clickable header row with a description, up to three circular group icons and a "+N"
 * label for any groups beyond three. bind sizes the row to the item's icon URL list by toggling
 * the icon slots and their spacer views, then passes each slot's URL to loadIcon. loadIcon either
 * loads at once or waits for a layout pass, so the image can be resized to the view's measured
 * size. Clicks on the container become a HeaderWithGroupsClicked event pushed into the processor
 * passed in at construction.
 */
package com.selmetec.youla.crossposting.presentation.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderWithGroupsItem
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingUIEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import kotlin.math.min
import com.selmetec.youla.base.design_resources.R as DesignR

class VkCrosspostingHeaderWithGroupsViewHolder(
	view: View,
	processor: Processor<UIEvent, UIEvent>,
	private val imageLoader: ImageLoader
) : YViewHolder<VkCrosspostingHeaderWithGroupsItem>(view, processor) {
	private val containerView: View = view.findViewById(R.id.container)
	private val descriptionView: TextComponent = view.findViewById(R.id.description_tv)
	private val firstIconView: ImageView = view.findViewById(R.id.first_icon_iv)
	private val secondIconView: ImageView = view.findViewById(R.id.second_icon_iv)
	private val thirdIconView: ImageView = view.findViewById(R.id.third_icon_iv)
	private val moreGroupsView: TextComponent = view.findViewById(R.id.more_groups_tv)
	private val secondDummySpace: Space = view.findViewById(R.id.second_dummy_space)
	private val thirdDummySpace: Space = view.findViewById(R.id.third_dummy_space)
	private val fourthDummySpace: Space = view.findViewById(R.id.fourth_dummy_space)

	init {
		// The listener is set once per holder, so rebinding never adds more, and each click emits
		// a new event instance.
		containerView.setOnClickListener {
			emitHeaderClick(processor, it)
		}
	}

	companion object {
		private fun emitHeaderClick(
			processor: Processor<UIEvent, UIEvent>,
			view: View
		) {
			processor.onNext(VkCrosspostingUIEvent.HeaderWithGroupsClicked())
		}
	}

	/**
	 * Loading is deferred in two cases: the view was laid out but a new layout is pending, or it
	 * was never laid out and has no width or height yet. In every other case the current width and
	 * height are used straight away.
	 */
	private fun loadIcon(
		imageView: ImageView,
		url: String?
	) {
		// Load right away when the size is already known, otherwise wait for the next layout
		if ((ViewCompat.isLaidOut(imageView) || imageView.width <= 0 || imageView.height <= 0) &&
			(imageView.isLaidOut.not() || imageView.isLayoutRequested)
		) {
			imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
					// Removing itself first makes the listener fire only once; left attached,
					// every later layout would reload the icon and rebinding would stack further
					// listeners.
					view.removeOnLayoutChangeListener(this)
					with(view) {
						imageLoader.load(
							url.orEmpty(),
							ImageLoader.LoadTarget.ImageView(imageView),
							(imageLoader.makeRequest()).apply {
								// Width and height come from the view after layout, so the request
								// is sized to the slot.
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
			with(imageView) {
				imageLoader.load(
					url.orEmpty(),
					ImageLoader.LoadTarget.ImageView(imageView),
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

	override fun bind(item: VkCrosspostingHeaderWithGroupsItem, payloads: List<Any>) {
		descriptionView.text = item.description
		// Visibility follows the URL count: the first icon is always shown, the second from 2
		// URLs, the third from 3, and the counter from 4. Each spacer is toggled with the slot it
		// precedes, so hidden slots also drop their spacing.
		secondDummySpace.isVisible = item.iconUrls.size > 1
		secondIconView.isVisible = item.iconUrls.size > 1
		thirdDummySpace.isVisible = item.iconUrls.size > 2
		thirdIconView.isVisible = item.iconUrls.size > 2
		fourthDummySpace.isVisible = item.iconUrls.size > 3
		moreGroupsView.isVisible = item.iconUrls.size > 3
		// Slots past the end of the list get a null URL, which loadIcon turns into an empty string
		// before loading.
		loadIcon(firstIconView, item.iconUrls.getOrNull(0))
		loadIcon(secondIconView, item.iconUrls.getOrNull(1))
		loadIcon(thirdIconView, item.iconUrls.getOrNull(2))
		// Counts the groups beyond the three icons, capped at 99: 5 URLs give "+2" and 150 give
		// "+99". With three or fewer the value is zero or negative, but the label is hidden then.
		val moreGroupsCount = min(item.iconUrls.size - 3, 99)
		moreGroupsView.text = "+$moreGroupsCount"
	}
}
