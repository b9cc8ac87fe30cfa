// Stand-in for the VK core library's text change event (com.vk.rx.TextViewTextChangeEvent; the maker's own SDK): one change of a text view's text, as its text watcher saw it.
package com.vk.rx

import android.widget.TextView

data class TextViewTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)
