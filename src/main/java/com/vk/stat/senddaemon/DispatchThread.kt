/*
 * Runs posted Runnables one at a time on its own started HandlerThread, either at once or after a
 * delay, and stop drops pending work before ending the looper.
 */
package com.vk.stat.senddaemon

import android.os.Handler
import android.os.HandlerThread

class DispatchThread(
        threadName: String,
        priority: Int
) {

    private val handler: Handler

    init {
        val handlerThread = HandlerThread(threadName, priority)
        handlerThread.start()

        handler = Handler(handlerThread.looper)
    }

    fun stop() {
        // Every queued callback is removed first, so quitSafely has nothing left to run.
        handler.removeCallbacksAndMessages(null)
        handler.looper.quitSafely()
    }

    fun cancel(runnable: Runnable) {
        try {
            handler.removeCallbacks(runnable)
        } catch (ignored: Exception) {
        }
    }

    @JvmOverloads
    fun post(runnable: Runnable, delayMs: Long = 0) {
        try {
            // A zero or negative delay posts without delay.
            if (delayMs <= 0L) {
                handler.post(runnable)
            } else {
                handler.postDelayed(runnable, delayMs)
            }
        } catch (ignored: Exception) {
        }
    }
}
