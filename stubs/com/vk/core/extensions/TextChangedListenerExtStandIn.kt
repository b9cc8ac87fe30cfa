// Stand-in for the maker's core library text-change extension in com.vk.core.extensions (the maker's own SDK): a listener called with the
// text view's new text on every change.
@file:JvmName("TextChangedListenerExtStandIn")

package com.vk.core.extensions

import android.text.TextWatcher
import android.widget.TextView

/** Adds a watcher that hands every new text to [listener]; the watcher is returned so the caller can remove it. */
fun TextView.addOnTextChangedListener(listener: (CharSequence) -> Unit): TextWatcher {
    val watcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = listener(s)
    }
    addTextChangedListener(watcher)
    return watcher
}
