@file:JvmName("ComposeAndroidDialogDelegateKt")

package com.selmetec.youla.design_compose.component.scaffold

import android.app.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows android dialogs emitted by [stream] on top of compose content
 */
@Composable
fun HandleAndroidDialogBridging(stream: ComposeAndroidDialogBridgeState) {
    LaunchedEffect(key1 = stream) {
        collectDialogs(stream.dialogStream)
    }
}

/**
 * The collector owns the visible dialog: a dismiss happens only here, when a new value arrives or collection ends.
 */
private fun CoroutineScope.collectDialogs(stream: Flow<Dialog?>): Job = launch {
    var current: Dialog? = null

    try {
    stream.collect {
        // Dismiss first, so at most one dialog is on screen, and a null emission leaves none.
        current?.dismiss()

        if (it == null) {
            current = null
        } else {
            current = it
            it.show()
        }
    }
    } finally {
        current?.dismiss()
    }
}
