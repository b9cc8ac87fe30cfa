/*
 * Immutable state of the additional-services screen, with helpers that run code only for the data
 * case or only for the error case.
 */
package com.selmetec.youla.additional_services.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class AdditionalServicesViewState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val error: EmptyDummyItem? = null,
        val items: List<AdapterItem> = emptyList()
) : ViewState {

    /**
     * Runs the block only when there is no error and at least one item, so an empty list without
     * an error runs nothing.
     */
    inline fun doIfData(block: () -> Unit) {
        if (error == null && items.isNotEmpty()) {
            block()
        }
    }

    /**
     * Returns the block's Unit when an error item is set and null otherwise, so a caller can chain
     * ?: for the other case.
     */
    inline fun doIfDummy(block: () -> Unit): Unit? {
        return if (error != null) {
            block()
        } else {
            null
        }
    }
}
