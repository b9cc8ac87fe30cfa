/*
 * Models one suggestion row for the diffing adapter, carrying display text plus Meta that click
 * events pass on, and supplies the DiffUtil callback. Any two suggestion rows count as the same
 * item, so a changed row is redrawn in place with a SuggestionPayload rather than removed and
 * reinserted.
 */
package com.selmetec.youla.suggests.presentation

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.filters.data.model.SearchSuggestion

data class SuggestionItem(
	val title: String,
	val subtitle: String?,
	override val meta: Meta
) : AdapterItem {

	override fun itemsTheSame(item: AdapterItem): Boolean {
		return item is SuggestionItem
	}

	override fun contentsTheSame(item: AdapterItem): Boolean {
		return equals(item)
	}

	object ItemCallback : DiffUtil.ItemCallback<AdapterItem>() {
		override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
			// Delegates to newItem, so SuggestionItem.itemsTheSame answers true for any
			// SuggestionItem.
			return newItem.itemsTheSame(oldItem)
		}

		override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
			return newItem.contentsTheSame(oldItem)
		}

		/**
		 * Only suggestion-to-suggestion changes yield a payload, carrying the new item to bind.
		 */
		override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
			return if (oldItem is SuggestionItem && newItem is SuggestionItem) {
				SuggestionPayload(newItem)
			} else {
				super.getChangePayload(oldItem, newItem)
			}
		}
	}

	data class Meta(
		val item: SearchSuggestion,
		val title: String,
		val hasSuggestion: Boolean,
		val hasLastCategory: Boolean = false,
		val lastCategoryId: String? = null
	) : AdapterItemMeta
}
