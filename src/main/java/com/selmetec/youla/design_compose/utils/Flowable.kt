/*
 * Bridges an RxJava Flowable into Compose: a DisposableEffect keyed on the flowable and lifecycle
 * owner subscribes, hands each item to the latest callback, and ends the subscription on
 * ON_DESTROY or when the effect is disposed, including whenever either key changes.
 */
package com.selmetec.youla.design_compose.utils

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.reactivex.Flowable

/**
 * Delivers every item of this flowable to [onEvent] while the current lifecycle owner is alive.
 */
@SuppressLint("ComposableNaming")
@Composable
fun <T> Flowable<T>.asEvent(onEvent: (T) -> Unit) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Lets a lambda passed on recomposition take effect without restarting the effect and
    // resubscribing.
    val currentOnEvent: State<(T) -> Unit> = rememberUpdatedState(onEvent)
    DisposableEffect(this, lifecycleOwner) {
        val disposable = this@asEvent.subscribe {
            // Read at delivery time, so items go to the newest callback.
            val onEvent = currentOnEvent.value
            onEvent(it)
        }
        // Stop listening once the lifecycle is destroyed
        val observable = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observable)
        onDispose {
            disposable.dispose()
            // Removing the observer keeps the owner's lifecycle from retaining it after the effect
            // ends.
            lifecycleOwner.lifecycle.removeObserver(observable)
        }
    }
}
