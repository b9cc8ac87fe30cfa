/*
 * RecyclerView adapter for the order screen that routes each item to one of five delegates by its
 * type and exposes one click stream shared by the row and card delegates.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.LayoutInflater
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.row.BaseRowItemDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList

class OrderScreenAdapter(
    inflater: LayoutInflater,
	imageLoader: ImageLoader
) :
		ListDelegationAdapter<List<AdapterItem>>() {

	val clicks: PublishProcessor<UIEvent> = PublishProcessor.create()

	init {
		items = ArrayList<AdapterItem>()
		delegatesManager.addDelegate(GroupTitleItemDelegate())
		delegatesManager.addDelegate(LabelTextItemDelegate())
		delegatesManager.addDelegate(BaseRowItemDelegate(inflater, clicks))
		delegatesManager.addDelegate(LoadDelegate(inflater))
		delegatesManager.addDelegate(OrderCardDelegate(inflater, clicks, imageLoader))
	}

	/**
	 * Replaces the contents of the ArrayList made in init in place; the unchecked cast depends on
	 * items still being that mutable list.
	 */
	@Suppress("UNCHECKED_CAST")
	fun setData(items: List<YAdapterItem>) {
		(this.items as MutableList<AdapterItem>?)?.clear()
		(this.items as MutableList<AdapterItem>?)?.addAll(items)
		// A full refresh with no diffing, so every visible row rebinds and each card reloads its
		// icon.
		notifyDataSetChanged()
	}
}
