/*
 * Contract for showing a toast from a string resource or from text, optionally with a duration or
 * with gravity and offsets, and for cancelling the current toast.
 */
package com.selmetec.youla.utils.delegates

import androidx.annotation.StringRes

interface ToastDelegate {
    fun showToast(@StringRes messageResId: Int)

    fun showToast(messageId: Int, duration: Int)

    fun showToast(message: CharSequence?)

    fun showToast(message: CharSequence?,
                  gravity: Int,
                  offsetX: Int,
                  offsetY: Int)

    fun cancelToast()
}
