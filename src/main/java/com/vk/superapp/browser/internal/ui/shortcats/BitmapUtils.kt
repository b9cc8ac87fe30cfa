/*
 * Renders a drawable resource, optionally tinted, into a new ARGB bitmap whose sides are
 * Screen.dp(24), for use as a custom-tabs icon.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.util.Screen

object BitmapUtils {

    fun createIconForCustomTabs(
        context: Context,
        @DrawableRes res: Int,
        @ColorInt tint: Int
    ): Bitmap? {
        val drawable = context.getDrawableCompat(res)?.apply {
            // A transparent tint means no tint; mutate() keeps the color filter from reaching
            // other users of the drawable's shared state.
            if (tint != Color.TRANSPARENT) {
                mutate()
                colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }
            // A drawable without an intrinsic size gives null; this return leaves the whole
            // function, not just the apply block.
            if (intrinsicHeight <= 0 || intrinsicWidth <= 0) return null
        } ?: return null

        val width = Screen.dp(24)
        val height = Screen.dp(24)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds are saved and restored in finally so the drawable keeps its bounds even if draw
        // throws.
        val oldBounds = drawable.copyBounds()
        try {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } finally {
            drawable.bounds = oldBounds
        }
        return bitmap
    }
}
