/*
 * Renders the ProfilePaymentItem entries of a mixed AdapterItem list. isForViewType claims only
 * that item type. onCreateViewHolder inflates item_profile_payment and gives each ProfilePaymentVH
 * the shared image loader and click processor. onBindViewHolder hands the item to bind.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ProfilePaymentDelegate(
	private val imageLoader: ImageLoader,
	private val inflater: LayoutInflater,
	private val clicks: PublishProcessor<UIEvent>
): AbsListItemAdapterDelegate<
		YAdapterItem.ProfilePaymentItem,
		AdapterItem,
		ProfilePaymentVH>() {

	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
			item is YAdapterItem.ProfilePaymentItem

	override fun onCreateViewHolder(parent: ViewGroup): ProfilePaymentVH {
		// All holders share one clicks processor, so item events from every row reach the same
		// subscriber.
		return ProfilePaymentVH(
			imageLoader,
			clicks,
			inflater.inflate(R.layout.item_profile_payment, parent, false)
		)
	}

	override fun onBindViewHolder(
		item: YAdapterItem.ProfilePaymentItem,
		viewHolder: ProfilePaymentVH,
		payloads: MutableList<Any>
	) {
		// Payloads are ignored, so every bind, including a partial change, fully rebinds the item.
		viewHolder.bind(item)
	}
}
