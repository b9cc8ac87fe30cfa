/*
 * Immutable flags for one progress update, with factories for common cases; empty() returns null,
 * which the view treats as hidden.
 */
package com.selmetec.youla.design.component.circular_progress

import androidx.annotation.IntRange

data class ProgressInfo(
    val isSuccessCompleted: Boolean = false,
    @IntRange(from = 0L, to = 100L)
    val progress: Int = 0,
    val isInProgress: Boolean = false,
    val isError: Boolean = false
) {

    companion object {
        fun empty(): Nothing? = null

        fun success(): ProgressInfo = ProgressInfo(isSuccessCompleted = true)

        fun progress(progress: Int): ProgressInfo = ProgressInfo(progress = progress, isInProgress = true)

        fun error(): ProgressInfo = ProgressInfo(isError = true)
    }
}
