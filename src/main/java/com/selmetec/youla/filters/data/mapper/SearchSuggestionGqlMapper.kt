/*
 * Turns GraphQL suggestion items into SearchSuggestion models that carry only the text, leaving
 * subtext and filters null; each item must be a SuggestionsQuery.Suggestion or the cast throws.
 */
package com.selmetec.youla.filters.data.mapper

import com.selmetec.youla.SuggestionsQuery
import com.selmetec.youla.filters.data.model.SearchSuggestion
import javax.inject.Inject

class SearchSuggestionGqlMapper @Inject constructor() : SearchSuggestionMapper {
    override fun apply(list: List<*>): List<SearchSuggestion> = list
            .map { transform(it as SuggestionsQuery.Suggestion) }

    private fun transform(item: SuggestionsQuery.Suggestion): SearchSuggestion =
        SearchSuggestion(item.text)
}
