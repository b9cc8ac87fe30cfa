/*
 * Supplies list rows for select-ext filter field items: the delegate claims every adapter item of
 * that type and builds its view holder from a dedicated layout. Each holder receives the processor
 * given to the constructor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectExtAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldSelectExtViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldSelectExtAdapterDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldSelectExtAdapterItem, FilterFieldSelectExtViewHolder>() {
	/**
	 * Matching checks only the runtime type. The list and position are ignored, so any subclass of
	 * the item type matches too.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is FilterFieldSelectExtAdapterItem
	/**
	 * Inflating with attachToRoot false leaves attaching the row to the list. Every holder shares
	 * the one processor instance.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): FilterFieldSelectExtViewHolder =
		FilterFieldSelectExtViewHolder(inflater.inflate(R.layout.filters_field_select_ext_item, parent, false), processor)
}
