/*
 * Calls updateText, then moves the cursor to the text's end, or to 0 for null.
 */
package com.selmetec.youla.utils.ktx

import android.widget.EditText

fun EditText.updateTextWithSelection(text: CharSequence?) {
    updateText(text)
    setSelection(text?.length ?: 0)
}
