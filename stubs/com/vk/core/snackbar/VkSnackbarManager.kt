// Stand-in for the maker's UI kit snackbar queue (com.vk.core.snackbar.VkSnackbarManager): one snackbar on screen at a time;
// a new one replaces the current one, which is hidden as Consecutive; each hides itself after its duration (-1: never).
package com.vk.core.snackbar

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

object VkSnackbarManager {

    interface Callback {
        fun show()
        fun dismiss(hideReason: HideReason)
    }

    private class Record(callback: Callback, var duration: Long) {
        val ref = WeakReference(callback)
        var paused = false
        fun holds(callback: Callback?) = callback != null && ref.get() === callback
    }

    private val handler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private var current: Record? = null
    private var next: Record? = null
    @Volatile
    private var config = VkSnackbarManagerConfig()

    fun setConfig(config: VkSnackbarManagerConfig) {
        this.config = config
    }

    fun show(callback: Callback, duration: Long) = synchronized(lock) {
        val cur = current
        when {
            cur != null && cur.holds(callback) -> {
                cur.duration = duration
                scheduleTimeout(cur)
            }
            cur != null -> {
                next = Record(callback, duration)
                cancel(cur, HideReason.Consecutive)
            }
            else -> {
                next = Record(callback, duration)
                showNext()
            }
        }
    }

    fun dismiss(callback: Callback, reason: HideReason) = synchronized(lock) {
        when {
            current?.holds(callback) == true -> cancel(current!!, reason)
            next?.holds(callback) == true -> next = null
        }
    }

    fun dismissCurrent() = synchronized(lock) {
        current?.let { cancel(it, HideReason.Manual) }
    }

    fun isCurrent(callback: Callback): Boolean = synchronized(lock) { current?.holds(callback) == true }

    fun onShown(callback: Callback) = synchronized(lock) {
        current?.takeIf { it.holds(callback) }?.let { scheduleTimeout(it) }
    }

    fun onDismissed(callback: Callback) = synchronized(lock) {
        if (current?.holds(callback) == true) {
            current = null
            if (next != null) showNext()
        }
    }

    fun pauseTimeout(callback: Callback) = synchronized(lock) {
        current?.takeIf { it.holds(callback) && !it.paused }?.let {
            it.paused = true
            handler.removeCallbacksAndMessages(it)
        }
    }

    fun restoreTimeoutIfPaused(callback: Callback) = synchronized(lock) {
        current?.takeIf { it.holds(callback) && it.paused }?.let {
            it.paused = false
            scheduleTimeout(it)
        }
    }

    private fun showNext() {
        val record = next ?: return
        next = null
        current = record
        val callback = record.ref.get()
        if (callback == null) {
            current = null
        } else {
            callback.show()
        }
    }

    private fun cancel(record: Record, reason: HideReason) {
        handler.removeCallbacksAndMessages(record)
        record.ref.get()?.dismiss(reason)
    }

    private fun scheduleTimeout(record: Record) {
        handler.removeCallbacksAndMessages(record)
        if (record.duration < 0) return
        handler.postAtTime({
            synchronized(lock) {
                if (current === record) cancel(record, HideReason.Timeout)
            }
        }, record, android.os.SystemClock.uptimeMillis() + record.duration)
    }
}
