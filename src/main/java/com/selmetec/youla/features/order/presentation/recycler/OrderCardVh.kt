/*
 * View holder for a payment card row: bind loads the card icon sized to its ImageView, fills in
 * the vendor name and description, toggles both separators and sends a click event on tap. The
 * icon request always uses the item's default icon as placeholder, and its target size comes from
 * the view's width and height, so when no size is known yet the load is deferred to a layout
 * listener.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class OrderCardVh(
	v: View,
	private val clicks: Processor<UIEvent, UIEvent>,
	private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(v) {

	private val topSeparator = v.findViewById<View>(R.id.top_separator)
	private val bottomSeparator = v.findViewById<View>(R.id.bottom_separator)
	private val iconIv = v.findViewById<ImageView>(R.id.card_icon_iv)
	private val descriptionTv = v.findViewById<TextView>(R.id.card_title_description)
	private val titleTv = v.findViewById<TextView>(R.id.card_title_tv)

	fun bind(item: YAdapterItem.CardBlockItem) {

		// Load the icon now if its size is known, otherwise after the next layout
		with(iconIv) {
			// Taken when the view already has a size but has not been laid out, for example 48 by
			// 48 pixels; a 0 by 0 view that is not laid out falls through to the listener branch.
			if (!ViewCompat.isLaidOut(this) && width > 0 && height> 0) {
				imageLoader.load(
						item.iconURL.orEmpty(),
						ImageLoader.LoadTarget.ImageView(iconIv),
						imageLoader.makeRequest().apply {
							resize(this@with.width, this@with.height)
							resizeOriginalModel(true)
							placeholder(item.defaultIconResId)
						})
			} else if (!this.isLaidOut || this.isLayoutRequested) {

				this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
					override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
						// Removed first so each listener loads the icon once, on the first layout
						// after it was added, using the sizes that layout produced.
						view.removeOnLayoutChangeListener(this)
						val viewWidth = view.width
						val viewHeight = view.height
						imageLoader.load(
							item.iconURL.orEmpty(),
							ImageLoader.LoadTarget.ImageView(iconIv),
							imageLoader.makeRequest().apply {
								resize(viewWidth, viewHeight)
								resizeOriginalModel(true)
								placeholder(item.defaultIconResId)
							})
					}
				})
			} else {
				imageLoader.load(
						item.iconURL.orEmpty(),
						ImageLoader.LoadTarget.ImageView(iconIv),
						imageLoader.makeRequest().apply {
							resize(this@with.width, this@with.height)
							resizeOriginalModel(true)
							placeholder(item.defaultIconResId)
						})
			}
		}
		titleTv.text = item.vendorNameWithMask
		descriptionTv.text = item.description

		topSeparator.isVisible = item.topSeparator
		bottomSeparator.isVisible = item.bottomSeparator

		// The listener is replaced on every bind; the event carries no item data, so every card
		// sends the same event.
		itemView.setOnClickListener {
			clicks.onNext(LegacyYUIEvent.Base(-14))
		}
	}
}
