/*
 * Function object that returns the same RectF it was constructed with.
 */
package com.vk.core.tips

import android.graphics.RectF

internal class BoundsRectSupplier(private val rect: RectF) : () -> RectF {
    override fun invoke() = rect
}
