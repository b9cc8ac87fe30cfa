/*
 * Backs the snackbar delegate with a Compose SnackbarHostState. The non-suspending call launches
 * the suspending one in the given scope and then passes its result on.
 */
package com.selmetec.youla.design_compose.component.scaffold

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SnackbarDelegateImpl(
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState
) : ComposeSnackbarDelegate {

    override fun showSnackbar(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        cancelCurrent: Boolean,
        callback: (suspend (SnackbarResult) -> Unit)?
    ) {
        scope.launch {
            val result = showSnackbarSuspend(message, actionLabel, duration, cancelCurrent)
            // Runs only after the snackbar closes, in the same coroutine.
            callback?.invoke(result)
        }
    }

    override suspend fun showSnackbarSuspend(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        cancelCurrent: Boolean
    ): SnackbarResult {
        // The host state shows one snackbar at a time, so without this dismiss the new message
        // waits for the current one.
        if (cancelCurrent) {
            hostState.currentSnackbarData?.dismiss()
        }
        return hostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = duration
        )
    }

    override fun cancelCurrentSnackbar() {
        // Does nothing if no snackbar is showing.
        hostState.currentSnackbarData?.dismiss()
    }
}
