/*
 * Carries a query, a suggestion list, or both, each nullable. The helpers run a block only for the
 * part that is set.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.filters.domain.model.SuggestionItem

class StoreSearchQueryViewState(
        val query: String? = null,
        val suggests: List<SuggestionItem>? = null) {
    fun doOnQuery(block: (String) -> Unit) = query?.let(block)
    fun doIfSuggests(block: (List<SuggestionItem>) -> Unit) = suggests?.let(block)
}
