/*
 * Null-safe empty fallback for CharSequence, plus a centred StaticLayout of the whole text at a
 * given width, without font padding.
 */
package com.vk.core.view.ext

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

fun CharSequence?.orEmpty() = this ?: ""

fun CharSequence.toStaticLayout(width: Int, paint: TextPaint): StaticLayout {
    return StaticLayout.Builder.obtain(this, 0, length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setIncludePad(false)
        .build()
}
