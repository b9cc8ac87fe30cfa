/*
 * Holds the state of the moderation errors screen: loading and error flags, optional list items or
 * empty placeholder, and texts; each helper runs its block only when that value is non-null.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_state

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StoreEditModerationErrorsViewState(
    val isLoading: Boolean = false,
    val items: List<AdapterItem>? = null,
    val dummy: EmptyDummyItem? = null,
    val texts: Map<String, String> = emptyMap(),
    val isError: Boolean = false
) : ViewState {

    fun doIfData(block: (List<AdapterItem>) -> Unit) = items?.let(block)

    fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let(block)
}
