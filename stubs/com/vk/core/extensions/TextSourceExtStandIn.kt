// Stand-in for the maker's core extension TextView.setText(TextSource?): shows a text source, resolved against the view's context.
@file:JvmName("TextSourceExtStandIn")

package com.vk.core.extensions

import android.widget.TextView
import com.vk.core.data.textsource.TextSource

/** A null source clears the text. */
fun TextView.setText(source: TextSource?) {
    text = source?.asString(context)
}
