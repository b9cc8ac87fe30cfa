// Stand-in for the VK SuperApp SDK's view animation extension (com.vk.superapp.core.extensions.fadeIn, the maker's own SDK): shows a view
// by fading it in from transparent.
package com.vk.superapp.core.extensions

import android.view.View

fun View.fadeIn(durationMs: Long = 200L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs).start()
}
