/*
 * Holds the query and suggestion list for the store search-query screen. Each callback runs only
 * when its field is non-null.
 */
package com.selmetec.youla.store.info.search.presentation.view_model

import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.suggests.presentation.SuggestionItem

class StoreSearchQueryViewState(
    val query: String? = null,
    val suggests: List<SuggestionItem>? = null
) : ViewState {

    inline fun doIfSuggests(block: (List<SuggestionItem>) -> Unit) = suggests?.run(block)
    inline fun doOnQuery(block: (String) -> Unit) = query?.run(block)
}
