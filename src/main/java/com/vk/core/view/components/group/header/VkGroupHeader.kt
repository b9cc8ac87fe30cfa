/*
 * Attaches or clears a view's click action and, when asked, a matching highlight background.
 */
package com.vk.core.view.components.group.header

import android.view.View
import com.vk.core.ui.design.palette.R

internal fun View.applyClickListener(
    listener: (() -> Unit)?,
    setupBackground: Boolean = false,
) {
    if (listener != null) {
        setOnClickListener { listener() }
    } else {
        // setOnClickListener marks the view clickable even when given null, so clickability is
        // cleared explicitly.
        setOnClickListener(null)
        isClickable = false
    }

    if (setupBackground) {
        setBackgroundResource(
            if (listener != null) R.drawable.vk_highlight_unbounded else 0,
        )
    }
}
