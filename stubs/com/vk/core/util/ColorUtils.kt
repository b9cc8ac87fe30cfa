// Stand-in for the maker's core colour helpers (com.vk.core.util.ColorUtils): alpha changes and lightness of ARGB colours.
package com.vk.core.util

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtils {

    /** The colour with its alpha replaced, alpha 0..255. */
    @ColorInt
    fun modifyAlpha(@ColorInt color: Int, alpha: Int): Int =
        (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

    /** The colour with its alpha replaced, alpha 0..1. */
    @ColorInt
    fun modifyAlpha(@ColorInt color: Int, alpha: Float): Int = modifyAlpha(color, byteAlpha(alpha))

    /** An alpha fraction 0..1 as a byte value 0..255. */
    fun byteAlpha(alpha: Float): Int = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()

    /** Relative luminance 0..1 (ITU-R BT.709 weights). */
    fun luma(@ColorInt color: Int): Float =
        (0.2126f * Color.red(color) + 0.7152f * Color.green(color) + 0.0722f * Color.blue(color)) / 255f

    fun isLight(@ColorInt color: Int): Boolean = luma(color) >= 0.5f

    fun isColorLight(@ColorInt color: Int): Boolean = isLight(color)
}
