// Stand-in for the maker's core UI-thread helper (com.vk.core.util.UiThreadUtils): posts work to the main looper.
package com.vk.core.util

import android.os.Handler
import android.os.Looper

object UiThreadUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun postOnMainThread(runnable: () -> Unit) {
        handler.post(runnable)
    }

    /** Runs [runnable] on the main thread after [delayMs] milliseconds. */
    fun postOnMainThread(runnable: () -> Unit, delayMs: Long) {
        handler.postDelayed(runnable, delayMs)
    }
}
