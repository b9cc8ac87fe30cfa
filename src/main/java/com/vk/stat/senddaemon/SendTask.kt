/*
 * Base Runnable that posts itself to its assigned dispatch thread after delayMs; with no thread
 * assigned, execute does nothing.
 */
package com.vk.stat.senddaemon

abstract class SendTask(
        val important: Boolean,
        val delayMs: Long,
        val sender: (Boolean) -> Unit
) : Runnable {

    internal var dispatchThread: DispatchThread? = null

    fun execute() {
        dispatchThread?.post(this, delayMs)
    }
}
