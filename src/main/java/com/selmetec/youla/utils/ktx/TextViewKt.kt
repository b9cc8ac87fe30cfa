/*
 * Assigns text only when it differs from the shown string.
 */
package com.selmetec.youla.utils.ktx

import android.widget.TextView


infix fun TextView.updateText(text: String) {
    if (this.text.toString() != text) this.text = text
}
