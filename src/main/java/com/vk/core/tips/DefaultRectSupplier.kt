/*
 * Produces a zero-height rect along the screen's bottom edge, spanning the full width, as a new
 * RectF on each call.
 */
package com.vk.core.tips

import android.graphics.RectF
import com.vk.core.util.Screen

internal object DefaultRectSupplier : () -> RectF {
    override fun invoke(): RectF {
        val height = Screen.height().toFloat()
        val width = Screen.width().toFloat()
        return RectF(0f, height, width, height)
    }
}
