/*
 * Forwards drawing, alpha, color filter and opacity to the wrapped drawable and copies its own
 * bounds onto it on every change, so the wrapped drawable fills whatever area the host assigns;
 * intrinsic size keeps the Drawable default.
 */
package com.vk.core.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

class MatchViewSizeDrawable(
        val drawable: Drawable
) : Drawable() {

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.setColorFilter(colorFilter)
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawable.setBounds(bounds)
    }
}
