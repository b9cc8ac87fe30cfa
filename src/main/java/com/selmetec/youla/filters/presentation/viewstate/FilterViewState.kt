/*
 * Holds the filter screen's state: its items, an optional error, the search counter flag and the
 * apply button's state.
 */
package com.selmetec.youla.filters.presentation.viewstate

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class FilterViewState(
    val data: List<AdapterItem> = listOf(),
    val e: Throwable? = null,
    val searchCounterEnabled: Boolean,
    val applyButtonState: ApplyButtonState
) : ViewState {

    /**
     * An empty list is skipped. apply returns this state, so doIfData and doIfError can be chained
     * and both may run.
     */
    fun doIfData(block: (List<AdapterItem>) -> Unit) = apply {
        if (data.isNotEmpty()) {
            block.invoke(data)
        }
    }

    fun doIfError(block: (Throwable) -> Unit) = apply {
        e?.let {
            block.invoke(it)
        }
    }
}
