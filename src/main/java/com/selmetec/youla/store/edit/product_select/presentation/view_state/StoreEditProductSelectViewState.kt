/*
 * Immutable screen state that the view model rebuilds with copy on each change. The list items and
 * the empty-state dummy are nullable, and the two helpers run a callback only when their part is
 * present.
 */
package com.selmetec.youla.store.edit.product_select.presentation.view_state

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StoreEditProductSelectViewState(
        val toolbarTitle: String = "",
        val isLoading: Boolean = false,
        val items: List<AdapterItem>? = null,
        val dummy: EmptyDummyItem? = null,
        val isActionBtnVisible: Boolean = false,
        val isActionMode: Boolean = false,
        val actionModeTitle: String = "",
        val isMenuItemMoreVisible: Boolean = true,
        val isMenuItemDeleteVisible: Boolean = true
) : ViewState {

    /**
     * Returns null without calling block when items is null.
     */
    fun doIfData(block: (List<AdapterItem>) -> Unit): Unit? {
        return items?.let { block.invoke(it) }
    }

    fun doIfDummy(block: () -> Unit): Unit? {
        return dummy?.let { block.invoke() }
    }

}
