/*
 * Switches a number field between bare digits while editing and a space-grouped form otherwise.
 * Gaining focus shows the keyboard and strips non-digits, while losing focus parses a non-empty
 * value and reformats it through Convert.splitWithSpace.
 */
package ru.albenix.amru.utils

import android.view.View
import ru.am.design.ErrorableView

class NumberFocusChangeListener(private val editField: ErrorableView, private val aoSetter: (s: String) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            Util.showKeyboard(view)
            editField.value = Convert.cutAllButDigits(editField.value)
        } else {
            if (!editField.value.isNullOrEmpty()) {
                // toLongOrNull gives null when no digits remain or they overflow Long, which skips
                // aoSetter but still reformats the field.
                val number = Convert.cutAllButDigits(editField.value).toLongOrNull()
                if (number != null) aoSetter(number.toString())
                editField.value = Convert.splitWithSpace(editField.value)
            }
        }
    }
}
