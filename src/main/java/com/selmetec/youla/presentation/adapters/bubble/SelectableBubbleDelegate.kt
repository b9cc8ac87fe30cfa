/*
 * Supplies the adapter with view holders for SelectableBubbleItem rows: it claims every item of
 * that type and inflates the bubble layout, giving each holder the shared processor so clicks
 * leave as UI events.
 */
package com.selmetec.youla.presentation.adapters.bubble

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class SelectableBubbleDelegate(private val layoutInflater: LayoutInflater,
							   private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<SelectableBubbleItem, SelectableBubbleViewHolder>() {
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
			item is SelectableBubbleItem

	/**
	 * The parent supplies layout params only; the RecyclerView attaches the view itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): SelectableBubbleViewHolder {
		val view = layoutInflater.inflate(R.layout.selectable_bubble_item, parent, false)
		return SelectableBubbleViewHolder(view, processor)
	}
}
