/*
 * Holds the top-categories screen state: the adapter items shown, whether a load is running, and
 * an optional placeholder item.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class TopCategoriesViewState(
    val items: List<AdapterItem> = emptyList(),
    val isLoading: Boolean = false,
    val dummy: EmptyDummyItem? = null
) : ViewState
