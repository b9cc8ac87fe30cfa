/*
 * Queues toast requests in a shared flow that HandleToastStream collects. Show and cancel calls
 * never suspend, so any caller can use them.
 */
package com.selmetec.youla.design_compose.component.scaffold

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ComposeToastStreamState : ComposeToastDelegate {

    /**
     * With an unbounded extra buffer, tryEmit does not fail. With no replay, events sent while
     * nothing collects are lost.
     */
    private val events = MutableSharedFlow<ToastData?>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = Int.MAX_VALUE
    )

    override fun showToast(message: CharSequence, duration: Int, cancelPrevious: Boolean) {
        events.tryEmit(ToastData(message, duration, cancelPrevious))
    }

    override fun cancelLastToast() {
        // A null event tells the handler to cancel the last shown toast
        events.tryEmit(null)
    }

    /**
     * Suspends until the calling coroutine is cancelled.
     */
    suspend fun consumeEvents(consumer: (ToastData?) -> Unit) {
        events.collect(consumer)
    }

    data class ToastData(val content: CharSequence, val duration: Int, val cancelPrevious: Boolean)
}
