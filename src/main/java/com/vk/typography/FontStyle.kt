/*
 * Builds an immutable text style that pairs a typeface and letter spacing, taken from Font, with a
 * size and its unit. Each sized factory converts pixel sizes to sp only for the Font lookup, and
 * keeps the caller's original size and unit in the result.
 */
package com.vk.typography

import android.content.Context
import android.graphics.Typeface

import com.vk.core.util.Screen

data class FontStyle(val typeface: Typeface, val size: Float, val sizeUnit: TextSizeUnit, val letterSpacing: Float) {
    companion object {
        @JvmStatic
        fun getStyle(context: Context, family: FontFamily): FontStyle {
            val font = Font.getFont(family, 13f)
            return FontStyle(font.getTypeface(context), 13f, TextSizeUnit.SP, font.letterSpacing)
        }

        @JvmStatic
        @JvmOverloads
        fun getStyle(context: Context, family: FontFamily, size: Float, sizeUnit: TextSizeUnit = TextSizeUnit.SP): FontStyle {
            // For example, getStyle(ctx, family, 26f, PX) looks up Font with pxToSp(26f) but
            // stores 26f and PX.
            val sizeInSp = when(sizeUnit) {
                TextSizeUnit.SP -> size
                TextSizeUnit.PX -> Screen.pxToSp(size)
            }

            val font = Font.getFont(family, sizeInSp)
            return FontStyle(font.getTypeface(context), size, sizeUnit, font.letterSpacing)
        }

        @JvmStatic
        @JvmOverloads
        @Throws(IllegalAccessException::class)
        fun getStyle(context: Context, systemName:String?, systemStyle: Int, size: Float = 13f, sizeUnit: TextSizeUnit = TextSizeUnit.SP): FontStyle {
            val sizeInSp = when(sizeUnit) {
                TextSizeUnit.SP -> size
                TextSizeUnit.PX -> Screen.pxToSp(size)
            }

            val font = Font.getFont(systemName, sizeInSp)
            // Typeface.create derives a variant of the looked-up typeface with the given style
            // flags.
            return FontStyle(Typeface.create(font.getTypeface(context), systemStyle), size, sizeUnit, font.letterSpacing)
        }
    }
}
