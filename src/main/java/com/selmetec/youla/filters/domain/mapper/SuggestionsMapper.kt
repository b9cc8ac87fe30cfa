/*
 * Turns search suggestions into display items one-to-one and in the same order. It implements the
 * RxJava Function interface, so it can be passed straight to a map operator.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta

import io.reactivex.functions.Function

import javax.inject.Inject

class SuggestionsMapper @Inject constructor() : Function<List<SearchSuggestion>, List<SuggestionItem>> {

    override fun apply(items: List<SearchSuggestion>): List<SuggestionItem> {
        val list = mutableListOf<SuggestionItem>()

        for (item in items) {
            // Prefers categoryId and falls back to subCategoryId. It is null when filters is
            // missing or both ids are null.
            val catID: Number? = item.filters?.run { categoryId ?: subCategoryId }
            val query = item.text
            // hasSuggestion is true only for non-empty text. The id goes through toInt, so a
            // fractional 12.7 becomes "12".
            val meta = SuggestionItemMeta(
                item = item,
                title = query,
                hasSuggestion = query.length > 0,
                hasLastCategory = catID != null,
                lastCategoryId = catID?.toInt()?.toString()
            )
            list.add(SuggestionItem(item.text, item.subtext, meta))
        }

        return list
    }
}
