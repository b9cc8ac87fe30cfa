/*
 * Function object yielding the RectF it was built with on every call.
 */
package com.vk.core.tips

import android.graphics.RectF

internal class FixedRectSupplier(private val rect: RectF) : () -> RectF {
    override fun invoke() = rect
}
