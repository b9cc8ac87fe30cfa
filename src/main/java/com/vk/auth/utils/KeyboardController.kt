/*
 * Tracks the soft keyboard from window insets, treating a bottom inset above 100 dp as open.
 * Observers hear of it only when the bottom inset changes. closeKeyboardIfNeedAndPerformAction
 * runs the action at once if the keyboard is closed; otherwise it hides the keyboard and defers
 * the action to a one-shot observer whose disposable can cancel it.
 */
package com.vk.auth.utils

import android.content.Context
import android.graphics.Rect
import androidx.annotation.VisibleForTesting
import com.vk.api.sdk.utils.VKUtils
import io.reactivex.rxjava3.disposables.Disposable

object KeyboardController {

    private val keyboardThreshold = VKUtils.dp(100)

    /**
     * Insertion-ordered, so observers are notified in the order added; adding one twice has no
     * effect.
     */
    private val observerSet = LinkedHashSet<Observer>()

    private var lastBottomInset = 0

    /**
     * Reports the 100 dp threshold until a nonzero inset has been recorded.
     */
    val keyboardHeight: Int get() = if (lastBottomInset != 0) lastBottomInset else keyboardThreshold

    val isKeyboardOpened: Boolean get() = lastBottomInset > keyboardThreshold

    fun addObserver(observer: Observer) {
        observerSet.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observerSet.remove(observer)
    }

    fun closeKeyboardIfNeedAndPerformAction(context: Context, action: () -> Unit): Disposable {
        return if (isKeyboardOpened) {
            AuthUtils.hideKeyboard(context)
            val observer = ActionKeyboardObserver(action)
            addObserver(observer)
            ClosedKeyboardDisposable(observer)
        } else {
            action()
            Disposable.empty()
        }
    }

    fun onApplyWindowInsets(insets: Rect) {
        val bottomInset = insets.bottom
        if (bottomInset != lastBottomInset) {
            lastBottomInset = bottomInset
            if (bottomInset > keyboardThreshold) {
                observerSet.forEach { it.onKeyboardOpened(bottomInset) }
            } else {
                // copy: observers may remove themselves when notified
                observerSet.toList().forEach { it.onKeyboardClosed() }
            }
        }
    }

    interface Observer {
        fun onKeyboardOpened(height: Int) {}
        fun onKeyboardClosed() {}
    }

    @VisibleForTesting
    val observers: Set<Observer> get() = observerSet
}
