/*
 * Holds one immutable snapshot of the screen, with helpers that run a block only when their field
 * is set.
 */
package com.selmetec.youla.group_unarchive.view_models

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem

data class GroupUnarchiveViewState(
        val isLoading: Boolean = false,
        val isProgress: Boolean = false,
        val throwable: Throwable? = null,
        val items: List<AdapterItem>? = null,
        val error: EmptyDummyItem? = null,
        val diff: DiffUtil.DiffResult? = null,
        val showActionBtn: Boolean = false
) {
    /**
     * True only for a list result; the empty placeholder sets error and leaves items null.
     */
    val isDataState
        get() = error == null && items != null

    fun doIfDataDiff(block: () -> Unit) = diff?.run { block() }
    fun doIfThrowable(block: () -> Unit) = throwable?.run { block() }
    fun doIfDummy(block: () -> Unit) = error?.run { block() }
}
