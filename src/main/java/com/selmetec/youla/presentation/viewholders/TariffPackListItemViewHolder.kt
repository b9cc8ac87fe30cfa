/*
 * Binds one row of a tariff pack list: title, value, and an icon loaded from its URL through the
 * image loader. All three are dimmed when the item is disabled.
 */
package com.selmetec.youla.presentation.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.TariffPackRowItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class TariffPackListItemViewHolder(
	view: View,
	processor: Processor<UIEvent, UIEvent>,
	private val imageLoaderProvider: ImageLoaderProvider
): YViewHolder<TariffPackRowItem>(view, processor) {

	/**
	 * Alpha for disabled rows; enabled rows use 1f, which is fully opaque.
	 */
	private val OPACITY_DISABLE = 0.4f

	private val iconImageView: ImageView = view.findViewById(R.id.icon_iv)
	private val titleTextView: TextView = view.findViewById(R.id.title_tv)
	private val valueTextView: TextView = view.findViewById(R.id.value_tv)

	override fun bind(item: TariffPackRowItem) {
		titleTextView.setText(item.title)
		valueTextView.setText(item.value)
		imageLoaderProvider.loadImage(iconImageView, item.iconUrl)

		// Alpha is set on every bind, so a recycled view that last showed a disabled item goes
		// back to full opacity, and the reverse.
		val alpha = if (item.isDisable) OPACITY_DISABLE else 1f
		titleTextView.alpha = alpha
		valueTextView.alpha = alpha
		iconImageView.alpha = alpha
	}

}
