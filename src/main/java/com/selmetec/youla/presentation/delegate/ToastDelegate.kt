/*
 * Declares toast operations: show from a string resource or text, with optional duration, gravity
 * and offsets, and cancel the current toast.
 */
package com.selmetec.youla.presentation.delegate

import androidx.annotation.StringRes

interface ToastDelegate {
    fun cancelToast()
    fun showToast(@StringRes messageId: Int, duration: Int)
    fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int)
    fun showToast(message: CharSequence?, gravity: Int, duration: Int)
    fun showToast(message: CharSequence?)
    fun showToast(@StringRes messageResId: Int)
}
