/*
 * Returns the identical RectF reference passed at construction on every call.
 */
package com.vk.core.tips

import android.graphics.RectF

internal class StaticRectSupplier(private val rect: RectF) : () -> RectF {
    override fun invoke() = rect
}
