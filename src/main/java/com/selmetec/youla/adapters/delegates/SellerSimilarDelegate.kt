/*
 * Builds and binds the card for a seller's similar product. Matching items are inflated from
 * item_seller_similar into holders that get the image loader, price formatter and a click subject.
 * All holders made by one delegate emit into that same subject, so whoever owns it sees clicks
 * from every card.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.SellerSimilarViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.subjects.PublishSubject

class SellerSimilarDelegate(
		private val inflater: LayoutInflater,
		private val imageLoader: ImageLoaderProvider,
		private val priceFormatter: CostFormatter.PriceFormatter,
		private val subject: PublishSubject<YUIEvent.Click.SellerSimilarClick>
) : AbsListItemAdapterDelegate<YAdapterItem.SellerSimilarProduct, YAdapterItem, SellerSimilarViewHolder>() {

	override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean =
			item is YAdapterItem.SellerSimilarProduct

	/**
	 * Named arguments keep the price formatter, subject and image loader from being swapped by
	 * position.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): SellerSimilarViewHolder =
			SellerSimilarViewHolder(inflater.inflate(
					R.layout.item_seller_similar,
					parent,
					false
			), priceFormatter = priceFormatter, subject = subject, imageLoader = imageLoader)

	override fun onBindViewHolder(item: YAdapterItem.SellerSimilarProduct, holder: SellerSimilarViewHolder, payloads: MutableList<Any>) {
		// Payloads are not passed on, so every bind redraws the full card.
		holder.bind(item)
	}

}
