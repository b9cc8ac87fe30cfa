package com.vk.superapp.browser.internal.ui.menu.hints

import com.vk.core.util.Dismissable

internal object ActionMenuHintsHelper {

    // Set once a hint has actually been shown; later calls show nothing
    private var shown = false

    fun show(showListener: (() -> Dismissable)? = null): Dismissable? {
        if (shown) return null
        val result = showListener?.invoke()
        // Only a non-null Dismissable marks the hint as shown, so a null result lets a later call
        // try again.
        return result?.also { shown = true }
    }
}
