/*
 * List item showing a search suggestion, compared during adapter diffing.
 */
package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.models.AdapterItem

class SuggestionItem(
        val title: String,
        val subtitle: String?,
        override val meta: SuggestionItemMeta,
        override val stableId: Long = -1L
) : AdapterItem {
    /**
     * Not a data class, so == compares references and contents match only for the same instance.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item

    /**
     * Any two SuggestionItems count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem) = item is SuggestionItem

    override fun shouldCompareContents() = true
}
