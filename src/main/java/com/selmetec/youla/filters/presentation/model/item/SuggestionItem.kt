/*
 * Suggestion row with title, optional subtitle and a given meta.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.SuggestionItemMeta
import com.selmetec.youla.models.AdapterItem

class SuggestionItem(
        val title: String,
        val subtitle: String?,
        override val meta: SuggestionItemMeta
) : AdapterItem {

    /**
     * Not a data class, so == is identity: only the very same instance has matching contents.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun itemsTheSame(item: AdapterItem) = item is SuggestionItem

    override fun shouldCompareContents() = true
}
