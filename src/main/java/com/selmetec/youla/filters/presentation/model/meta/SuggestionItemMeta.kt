/*
 * Adapter item meta for a search suggestion: the suggestion, its title and flags. It is a plain
 * class, so equality is identity, and it is not Parcelable.
 */
package com.selmetec.youla.filters.presentation.model.meta

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.models.list.AdapterItemMeta

class SuggestionItemMeta(
    val item: SearchSuggestion,
    val title: String,
    val hasSuggestion: Boolean,
    val hasLastCategory: Boolean = false,
    val lastCategoryId: String? = null
) : AdapterItemMeta
