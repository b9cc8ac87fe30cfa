/*
 * Screen state for the filter list. `doIfData` and `doIfError` return the state itself, so they
 * can be chained. `doIfData` skips an empty list, `doIfError` runs only when `e` is set, and both
 * may run for one state.
 */
package com.selmetec.youla.impl.internal.presentation.viewstate

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class FilterViewState(
    val data: List<AdapterItem> = emptyList(),
    val e: Throwable? = null,
    val searchCounterEnabled: Boolean,
    val applyButtonState: ApplyButtonState
) : ViewState {
    fun doIfData(
        block: (List<AdapterItem>) -> Unit
    ) = apply {
        if (data.isNotEmpty()) {
            block(data)
        }
    }

    fun doIfError(
        block: (Throwable) -> Unit
    ) = apply {
        e?.let { block(it) }
    }
}
