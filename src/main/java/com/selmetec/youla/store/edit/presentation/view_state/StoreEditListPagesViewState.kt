/*
 * Screen state for the store's page list, exposing only whether another page may be added.
 */
package com.selmetec.youla.store.edit.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StoreEditListPagesViewState(
        val pages: List<AdapterItem> = emptyList(),
        private val pageCount: Int = 0,
        private val maxPageCount: Int = 0,
        private val hasAddPageAction: Boolean = false
) : ViewState {

    /**
     * For example, pageCount 3 and maxPageCount 3 give false even when the add-page action exists.
     */
    val canAddPages: Boolean
        get() = hasAddPageAction && pageCount < maxPageCount
}
