/*
 * Holds the resume form screen state, a list of adapter items or a dummy placeholder, each handed
 * to its callback only when present.
 */
package com.selmetec.youla.resume.presentation.resume_form.viewstate

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class ResumeFormViewState(
    val items: List<AdapterItem>? = null,
    val dummy: EmptyDummyItem? = null
) : ViewState {
    /**
     * An empty list is skipped as well as a null one.
     */
    fun doIfData(block: (List<AdapterItem>) -> Unit) = items?.takeIf { it.isNotEmpty() }?.let { block(it) }

    fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let { block(it) }
}
