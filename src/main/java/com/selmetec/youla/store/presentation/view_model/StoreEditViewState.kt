/*
 * Holds the store edit form's adapter items and a hasUpdates flag. doIfForm runs its block only
 * when form is non-null and otherwise returns null.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

class StoreEditViewState(
    val form: List<AdapterItem>? = null,
    val hasUpdates: Boolean = false
) : ViewState {

    fun doIfForm(block: (form: List<AdapterItem>) -> Unit): Unit? {
        return form?.let { block(it) }
    }
}
