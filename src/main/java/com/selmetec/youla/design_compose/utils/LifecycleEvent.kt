package com.selmetec.youla.design_compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit
) {
    // Make sure we always have the newest onEvent lambda if it differs between
    // recompositions
    val currentOnEvent by rememberUpdatedState(onEvent)
    // If `lifecycleOwner` changes, the effect restarts with the new owner
    val currentLifecycleOwner by rememberUpdatedState(lifecycleOwner)

    DisposableEffect(currentLifecycleOwner) {
        val lifecycle = currentLifecycleOwner.lifecycle
        // The observer reads currentOnEvent at each event, so a changed lambda does not
        // re-register it.
        val observer = LifecycleEventObserver { _, event ->
            currentOnEvent(event)
        }
        // Adding an observer replays events up to the current state, so a resumed owner delivers
        // ON_CREATE, ON_START and ON_RESUME at once.
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer keeps the old owner from calling back after the composable
            // leaves.
            lifecycle.removeObserver(observer)
        }
    }
}
