/*
 * Places the cursor at the end of the field's text; updateTextWithSelection first calls
 * updateText, and null text puts the cursor at 0.
 */
package com.selmetec.youla.base.utils.ktx

import android.widget.EditText
import com.selmetec.youla.utils.ktx.updateText

fun EditText.setCursorEndPosition() {
    setSelection(text.length)
}

fun EditText.updateTextWithSelection(text: CharSequence?) {
    updateText(text)
    setSelection(text?.length ?: 0)
}
