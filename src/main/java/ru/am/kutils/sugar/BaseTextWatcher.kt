package ru.am.kutils.sugar

import android.text.Editable

/**
 * A text watcher that does nothing; subclasses override what they need.
 */
open class BaseTextWatcher : android.text.TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
