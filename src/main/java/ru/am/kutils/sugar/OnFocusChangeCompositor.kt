package ru.am.kutils.sugar

import android.view.View

/**
 * Passes each focus change to every listener, in order.
 */
class OnFocusChangeCompositor(private vararg val listeners: View.OnFocusChangeListener) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        listeners.forEach { it.onFocusChange(v, hasFocus) }
    }
}
