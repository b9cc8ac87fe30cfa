/*
 * Lets only one method selector opening run at a time. The first call takes a lock, closes the
 * keyboard through KeyboardController, runs the action, and then releases the lock 400 ms later on
 * the main looper. Calls made while the lock is held get an empty Disposable and do nothing.
 * isOpening has no synchronization, so every call is expected on the main thread.
 */
package com.vk.auth.smartflow.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import com.vk.auth.utils.KeyboardController
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Обёртка для задержки дальнейших нажатий
 */

class MethodSelectorOpeningWrapper {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var isOpening: Boolean = false

    /**
     * Автоматически закрывает появившуюся клавиатуру при вызове
     *
     * @param context контекст активити для закрытия клавиатуры
     * @param action действие, которое будет выполнено после закрытия
     */
    @MainThread
    fun wrapMethodSelectorOpening(context: Context, action: () -> Unit): Disposable =
        closeKeyboardAndOpen(context, action)

    private fun closeKeyboardAndOpen(context: Context, action: () -> Unit): Disposable {
        // A repeated tap while the lock is held is dropped here, and its action is never run.
        if (isOpening) return Disposable.empty()
        isOpening = true
        return KeyboardController.closeKeyboardIfNeedAndPerformAction(
            context,
            action = {
                runActionAndUnlock(action)
            }
        )
    }

    private fun runActionAndUnlock(action: () -> Unit) {
        action()
        scheduleUnlock()
    }

    private fun scheduleUnlock() {
        // The delay starts after the action returns, not when the tap happens. For example, a
        // second tap 200 ms after the action finishes is still ignored.
        handler.postDelayed({
            unlock()
        }, LOCK_TIME_MS)
    }

    private fun unlock() {
        isOpening = false
    }

    companion object {
        @Deprecated("используй `scheduleUnlock`")
        const val LOCK_TIME_MS = 400L
    }
}
