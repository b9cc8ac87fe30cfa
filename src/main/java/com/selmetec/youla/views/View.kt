/*
 * Adds two View extensions. The first reports a view's on-screen centre. The second delivers
 * system-bar insets to a callback once, asking for them right away if the view is attached, or
 * else on its first attachment.
 */
package com.selmetec.youla.views

import android.util.Pair
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Получить положение центра View на экране
 */
fun View.getCenterLocationView(): Pair<Int, Int> {
    val location = IntArray(2)

    getLocationOnScreen(location)

    val w = width / 2
    val h = height / 2
    // For example, a 100×40 view at screen (10, 200) gives a centre of (60, 220); odd sizes round
    // down.
    val x: Int = location[0] + w
    val y: Int = location[1] + h
    return Pair(x, y)
}

fun View.onApplyWindowInsets(
    callback: (insets: Insets) -> Unit
) {
    // The listener removes itself after the first dispatch, so later insets changes never reach
    // the callback.
    setOnApplyWindowInsetsListener { _, insets ->
        callback(WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars()))
        // handle the insets only once
        setOnApplyWindowInsetsListener(null)
        insets
    }
    // The request waits for attachment because a detached view has no parent to pass it to.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                requestApplyInsets()
                // Removing the listener keeps later re-attachments from requesting insets again.
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
