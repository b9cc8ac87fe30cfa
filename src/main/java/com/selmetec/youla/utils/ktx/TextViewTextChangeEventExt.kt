/*
 * Calls block with the event's view as an EditText and its text, throwing IllegalArgumentException
 * for any other view type.
 */
package com.selmetec.youla.utils.ktx

import android.widget.EditText

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent

fun TextViewTextChangeEvent.handleAsEditText(block: (EditText, String) -> Unit) {
    val editText = view as? EditText ?: throw IllegalArgumentException("Invalid view type $view")
    block(editText, text.toString())
}
