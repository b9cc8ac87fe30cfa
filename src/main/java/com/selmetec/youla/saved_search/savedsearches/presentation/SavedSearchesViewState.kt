/*
 * Immutable snapshot of the saved searches screen: list rows, loading flag and optional error, all
 * empty by default.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class SavedSearchesViewState(
    val items: List<AdapterItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
) : ViewState
