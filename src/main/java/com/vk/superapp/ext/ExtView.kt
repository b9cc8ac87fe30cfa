/*
 * View helpers for enlarging the touch area, detaching a view from its parent and dimming it.
 */
package com.vk.superapp.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

private fun View.extendHitArea(extendBy: Int, parent: View) {
    // Get this view's hit rect
    val rect = Rect()
    getHitRect(rect)

    // Extend the rect
    rect.top -= extendBy
    rect.left -= extendBy
    rect.bottom += extendBy
    rect.right += extendBy

    // Set this rect as parent's delegate
    parent.touchDelegate = TouchDelegate(rect, this)
}

public fun View.increaseClickArea(halfSize: Int) {
    val parentView = parent as? View ?: return
    // Posting makes the hit rect be read after layout. The parent holds a single TouchDelegate, so
    // a later call on a sibling replaces this one.
    parentView.post { extendHitArea(halfSize, parentView) }
}

public fun View.recycle(): Boolean {
    val viewParent = parent
    if (viewParent != null) {
        (viewParent as ViewGroup).removeView(this)
        return true
    }
    return false
}

public fun View.setTransparency(isEnabled: Boolean) {
    alpha = if (isEnabled) 1.0f else 0.4f
}
