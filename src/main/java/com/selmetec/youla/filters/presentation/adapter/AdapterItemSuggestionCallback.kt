/*
 * Tells DiffUtil how to compare adapter items by passing the identity and content checks to the
 * new item's own methods.
 */
package com.selmetec.youla.filters.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.models.AdapterItem

class AdapterItemSuggestionCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        newItem.itemsTheSame(oldItem)

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        newItem.contentsTheSame(oldItem)

    /**
     * When both items are suggestions, the new item is handed along as the change payload; any
     * other pair falls back to the default, which is null.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        if (oldItem is SuggestionItem && newItem is SuggestionItem) {
            return SuggestionPayload(newItem)
        }

        return super.getChangePayload(oldItem, newItem)
    }
}
