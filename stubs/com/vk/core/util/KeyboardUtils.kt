// Stand-in for the maker's core keyboard helper (com.vk.core.util.KeyboardUtils): shows and hides the soft keyboard for a view.
package com.vk.core.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    @Volatile
    private var lastChangeMs = 0L

    @JvmStatic
    fun showKeyboard(view: View) {
        lastChangeMs = System.currentTimeMillis()
        view.requestFocus()
        inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        lastChangeMs = System.currentTimeMillis()
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True for a short while after the keyboard was asked to show or hide, while it still moves. */
    @JvmStatic
    fun isAnimating(): Boolean = System.currentTimeMillis() - lastChangeMs < ANIMATION_MS

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private const val ANIMATION_MS = 300L
}
