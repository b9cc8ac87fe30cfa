/*
 * Supplies list rows for small text filter field items: the delegate claims any adapter item of
 * that type and creates its view holder from a dedicated layout. The holder gets the processor the
 * delegate was built with.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldTextSmallAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldTextSmallViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldTextSmallAdapterDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldTextSmallAdapterItem, FilterFieldTextSmallViewHolder>() {
	/**
	 * Only the runtime type is checked, and the list and position are ignored, so a subclass of
	 * the item type also qualifies.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is FilterFieldTextSmallAdapterItem
	/**
	 * Inflating with attachToRoot false uses parent just for layout params. Every created holder
	 * shares one processor instance.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): FilterFieldTextSmallViewHolder =
		FilterFieldTextSmallViewHolder(inflater.inflate(R.layout.filters_field_text_small_item, parent, false), processor)
}
