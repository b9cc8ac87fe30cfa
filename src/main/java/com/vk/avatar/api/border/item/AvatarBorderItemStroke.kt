/*
 * Bundles stroke width, paint style and color and writes all three into a Paint; the style
 * defaults to STROKE, so only an outline is painted.
 */
package com.vk.avatar.api.border.item

import android.graphics.Paint

class AvatarBorderItemStroke(
    val strokeWidth: Float,
    val color: AvatarBorderItemColor,
    val style: Paint.Style = Paint.Style.STROKE,
) {
    fun applyTo(paint: Paint) {
        paint.strokeWidth = strokeWidth
        paint.style = style
        color.applyTo(paint)
    }
}
