/*
 * Exposes a single process-wide IdleHandler with a 1000 ms window, through which callers post
 * tasks and cancel them by reference.
 */
package com.vk.idlehandler

object IdleTaskHandler {
    private val idleHandler = IdleHandler(executionWindow = 1000)

    @JvmOverloads
    fun post(
        task: Runnable,
        delay: Long = 0L,
        window: Long = 1000L,
        atFront: Boolean = false
    ) {
        idleHandler.post(
            task = task,
            delay = delay,
            window = window,
            atFront = atFront
        )
    }

    fun cancel(task: Runnable) {
        idleHandler.cancel(task)
    }
}
