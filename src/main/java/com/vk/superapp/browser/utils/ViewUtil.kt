package com.vk.superapp.browser.utils

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.vk.core.extensions.requestAccessibilityFocus

/**
 * Return resource id to restore focus.
 */
internal fun View.findAccessibilityFocusedId(accessibilityManager: AccessibilityManager?): Int {
    // When accessibility is off or the manager is null, View.NO_ID is returned, so
    // switchAccessibilityFocusById does nothing with it.
    return if (accessibilityManager?.isEnabled == true) {
        findFocusedIdRecursively()
    } else {
        View.NO_ID
    }
}

internal fun View.switchAccessibilityFocusById(id: Int) {
    if (id != View.NO_ID) {
        val viewById = findViewById<View>(id)
        viewById?.requestAccessibilityFocus()
    }
}

/**
 * utility functions to find view
 * that have focus inside view group
 */
private fun View.findFocusedIdRecursively(): Int {
    // Pre-order depth-first search, so the first focused view found wins. A focused view without
    // an id also yields View.NO_ID.
    return if (isAccessibilityFocused) {
        id
    } else {
        when (this) {
            is ViewGroup -> {
                repeat(childCount) { index ->
                    val viewId = getChildAt(index).findFocusedIdRecursively()
                    if (viewId != View.NO_ID) return viewId
                }
                View.NO_ID
            }
            else -> View.NO_ID
        }
    }
}

/**
 * extension function helper
 * attach detach listener
 */
internal fun View.doOnNextDetach(action: (View) -> Unit) =
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            // The listener is removed before the action runs, so the action fires on one detach
            // only.
            v.removeOnAttachStateChangeListener(this)
            action(v)
        }
    })
