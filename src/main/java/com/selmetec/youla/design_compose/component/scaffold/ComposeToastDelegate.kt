/*
 * Lets callers request or cancel toasts without needing a Context.
 */
package com.selmetec.youla.design_compose.component.scaffold

import android.widget.Toast

interface ComposeToastDelegate {
    fun showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT, cancelPrevious: Boolean = false)
    fun cancelLastToast()
}
