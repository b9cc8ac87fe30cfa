/*
 * Carries the search suggestion behind a SuggestionItem, its title, flags for a suggestion and a
 * last category, and that category's id.
 */
package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.models.list.AdapterItemMeta

class SuggestionItemMeta(
        val item: SearchSuggestion,
        val title: String,
        val hasSuggestion: Boolean,
        val hasLastCategory: Boolean = false,
        val lastCategoryId: String? = null,
        override val metaId: Int = -9000
) : AdapterItemMeta
