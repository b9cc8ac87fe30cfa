// Stand-in for the VK core SDK's com.vk.core.util.UiThreadUtils: runs work on the main thread's looper.
package com.vk.core.util

import android.os.Handler
import android.os.Looper

object UiThreadUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Posts [runnable] to the main thread. */
    @JvmStatic
    fun postOnMainThread(runnable: () -> Unit) {
        handler.post(runnable)
    }

    /** Posts [runnable] to the main thread after [delayMs]. */
    @JvmStatic
    fun postOnMainThread(runnable: () -> Unit, delayMs: Long) {
        handler.postDelayed(runnable, delayMs)
    }
}
