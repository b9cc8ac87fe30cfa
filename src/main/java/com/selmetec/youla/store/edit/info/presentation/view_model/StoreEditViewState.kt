/*
 * Immutable state for the store-edit screen: loading flag, form rows, update and publish flags,
 * and an error field index.
 */
package com.selmetec.youla.store.edit.info.presentation.view_model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StoreEditViewState(
    val isLoading: Boolean = false,
    val form: List<AdapterItem>? = null,
    val hasUpdates: Boolean = false,
    val canPublishChanges: Boolean = false,
    val errorFieldIndex: Int? = null
) : ViewState {
    /**
     * Runs block only when form is non-null; otherwise nothing runs and null is returned.
     */
    inline fun doIfForm(block: (List<AdapterItem>) -> Unit) = form?.let { block(it) }
}
