/*
 * Holds the screen state. filteredItems is computed once per state copy and keeps the items whose
 * name contains searchTerm, ignoring case.
 */
package com.selmetec.youla.features.debug_menu.ab_override

import com.selmetec.youla.presentation.model.ViewState

data class OverrideABViewState(
    val searchTerm: String,
    val items: List<OverrideABItem>,
) : ViewState {
    val filteredItems: List<OverrideABItem> = items.filter {
        it.serializedName.contains(searchTerm, ignoreCase = true)
    }
}
