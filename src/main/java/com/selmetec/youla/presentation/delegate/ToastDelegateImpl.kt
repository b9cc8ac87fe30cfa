/*
 * Shows toasts from one context and keeps the last one shown in currentToast. Each show overload
 * cancels that toast before showing a new one, so toasts from this delegate replace each other
 * instead of queueing. The overloads taking nullable text do nothing on null, and they do not
 * cancel the current toast either.
 */
package com.selmetec.youla.presentation.delegate

import android.content.Context
import android.widget.Toast

class ToastDelegateImpl(private val context: Context) : ToastDelegate {
    private var currentToast: Toast? = null

    override fun cancelToast() {
        currentToast?.cancel()
    }

    /**
     * Resolves the string and goes through the text overload, so this toast is always LENGTH_LONG.
     */
    override fun showToast(messageResId: Int) {
        context.getString(messageResId).also { showToast(it) }
    }

    /**
     * The caller's duration is passed straight to makeText here, unlike the single-argument
     * resource overload.
     */
    override fun showToast(messageId: Int, duration: Int) {
        cancelToast()
        Toast.makeText(context, messageId, duration).also { it.show() }.also { currentToast = it }
    }

    override fun showToast(message: CharSequence?) {
        message?.let {
            cancelToast()
            Toast.makeText(context, message, Toast.LENGTH_LONG).also { it.show() }.also { currentToast = it }
        }
    }

    /**
     * Gravity is applied with zero x and y offsets.
     */
    override fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        message?.let {
            cancelToast()
            Toast.makeText(context, message, duration)
                .also { it.setGravity(gravity, 0, 0) }
                .also { it.show() }
                .also { currentToast = it }
        }
    }

    /**
     * Duration is fixed to LENGTH_LONG here; only position is configurable.
     */
    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        message?.let {
            cancelToast()
            Toast.makeText(context, message, Toast.LENGTH_LONG)
                .also { it.setGravity(gravity, offsetX, offsetY) }
                .also { it.show() }
                .also { currentToast = it }
        }
    }
}
