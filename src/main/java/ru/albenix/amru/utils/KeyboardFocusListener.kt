package ru.albenix.amru.utils

import android.view.View

/**
 * Shows the soft keyboard through Util.showKeyboard whenever the view gains focus; losing focus
 * does nothing.
 */
class KeyboardFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            Util.showKeyboard(v)
        }
    }
}
