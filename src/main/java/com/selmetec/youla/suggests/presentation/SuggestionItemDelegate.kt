/*
 * Tells the delegate-based adapter which rows it handles and creates their view holders. It claims
 * every SuggestionItem and builds each SuggestionViewHolder from the suggestion layout, passing
 * the shared processor so row clicks become UI events.
 */
package com.selmetec.youla.suggests.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.suggests.api.R
import org.reactivestreams.Processor

class SuggestionItemDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<SuggestionItem, SuggestionViewHolder>() {
	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
		return item is SuggestionItem
	}

	/**
	 * attachToRoot is false because RecyclerView attaches the inflated row itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): SuggestionViewHolder {
		return SuggestionViewHolder(
			inflater.inflate(R.layout.filters_item_search_suggestion, parent, false),
			processor
		)
	}
}
