/*
 * Adapter delegate for the loading row: it matches YAdapterItem.Load entries and builds LoadVh
 * views with the LayoutInflater given at construction.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class LoadDelegate(private val inflater: LayoutInflater) :
		AbsListItemAdapterDelegate<YAdapterItem.Load, AdapterItem, LoadVh>() {

	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int)
			= item is YAdapterItem.Load

	override fun onBindViewHolder(item: YAdapterItem.Load, viewHolder: LoadVh, payloads: List<Any>)
			= viewHolder.bind(item)

	/**
	 * Passing parent with attachToRoot false lets the inflater build layout params from the
	 * RecyclerView without adding the view, which RecyclerView does itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): LoadVh
			= LoadVh(inflater.inflate(R.layout.item_loading, parent, false))

}
