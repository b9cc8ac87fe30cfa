package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs callbacks on the main thread through a Handler on the main Looper, which is created lazily
 * on first use. runUiThread runs the callback at once when it is called on the main thread and
 * posts it otherwise. postOnUiThread and runUiThreadDelayed always post, so the callback runs on a
 * later pass of the loop.
 */
object ThreadUtils {
    private val mainHandler: Handler by lazy(
        initializer = ::createMainHandler
    )

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runUiThread(uiHandler: Handler = mainHandler, runnable: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            uiHandler.postDelayed({ runnable.invoke() }, 0)
        }
    }

    fun postOnUiThread(runnable: () -> Unit) = runUiThreadDelayed(runnable, 0)

    fun runUiThreadDelayed(runnable: () -> Unit, delay: Long, uiHandler: Handler = mainHandler) {
        if (delay > 0) {
            uiHandler.postDelayed({ runnable.invoke() }, delay)
        } else {
            uiHandler.post { runnable.invoke() }
        }
    }
}
