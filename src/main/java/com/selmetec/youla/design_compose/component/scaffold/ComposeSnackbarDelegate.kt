/*
 * Defines how callers show and dismiss snackbars: a fire-and-forget call with an optional result
 * callback, a suspending call that returns the result, and a dismiss call. bridge builds the
 * implementation over a Compose host state.
 */
package com.selmetec.youla.design_compose.component.scaffold

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope

interface ComposeSnackbarDelegate {
    fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        cancelCurrent: Boolean = false,
        callback: (suspend (SnackbarResult) -> Unit)? = null
    )

    suspend fun showSnackbarSuspend(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        cancelCurrent: Boolean = false
    ) : SnackbarResult

    fun cancelCurrentSnackbar()

    companion object {
        // Each showSnackbar call launches in this scope, so once the scope is cancelled, pending
        // callbacks never run.
        fun bridge(scope: CoroutineScope, hostState: SnackbarHostState): ComposeSnackbarDelegate {
            return SnackbarDelegateImpl(scope, hostState)
        }
    }
}
