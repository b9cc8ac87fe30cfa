/*
 * Controls a code input view: focus, enabled and error display, text, and cursor position.
 */
package com.vk.auth.verification.base.ui

import android.view.View

interface InputController {
    fun getView(): View
    fun setFocus(): Boolean
    fun isNotEmpty(): Boolean
    fun setEnabled(isEnabled: Boolean)
    fun setShowError(show: Boolean)
    fun setText(text: String)
    fun getCursorIndex(): Int
    fun requestFocus(): Boolean
}
