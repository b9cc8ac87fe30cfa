/*
 * Turns toast requests from the stream into platform toasts while this composable stays composed.
 * A null request cancels the last toast shown.
 */
package com.selmetec.youla.design_compose.component.scaffold

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun HandleToastStream(toastStream: ComposeToastStreamState) {
    val context = LocalContext.current
    // Keyed on toastStream, so a new stream restarts collection and forgets the previously tracked
    // toast.
    LaunchedEffect(toastStream) {
        var lastRequestedToast: Toast? = null
        toastStream.consumeEvents {
            if (it != null) {
                val toast = Toast.makeText(context, it.content, it.duration)
                // Without cancelPrevious the earlier toast keeps showing but is no longer tracked,
                // so a later cancel cannot reach it.
                if (it.cancelPrevious) {
                    lastRequestedToast?.cancel()
                }
                lastRequestedToast = toast
                toast.show()
            } else {
                lastRequestedToast?.cancel()
                lastRequestedToast = null
            }
        }
    }
}
