/*
 * Immutable view state for the limits list: a state with non-null items is a data state, and the
 * diff and error fields each decide whether a callback runs.
 */
package com.selmetec.youla.presentation.viewmodels

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.base.design.R
import com.selmetec.youla.models.LimitsItemButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class LimitsListState(
    val isLoading: Boolean = false,
    @DimenRes
    val paddingTop: Int = R.dimen.empty_margin,
    val title: String = "",
    val items: List<AdapterItem>? = null,
    val error: Throwable? = null,
    val diff: DiffUtil.DiffResult? = null,
    val button: LimitsItemButton? = null
) : ViewState {

    val isDataState: Boolean
        get() = items != null

    /**
     * Returns null without running the block when diff is null; otherwise it runs the block and
     * returns Unit.
     */
    inline fun doIfDataDiff(block: () -> Unit): Unit? {
        return diff?.let { block() }
    }

    inline fun doIfError(block: (Throwable) -> Unit): Unit? {
        return error?.let { block(it) }
    }
}
