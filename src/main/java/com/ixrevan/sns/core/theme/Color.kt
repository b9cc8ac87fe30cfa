/*
 * Parses hex color strings in # and 0x notation into one packed ARGB Int, with alpha in the top
 * byte. parseColor picks a branch by prefix and length. The # forms put alpha last and the 0x
 * forms put it first. Single-digit channels are widened by repeating the nibble. Any other shape
 * throws IllegalArgumentException.
 */
package com.ixrevan.sns.core.theme

class Color {
    companion object {

        fun parseColor(color: String): Int {
            val r: Int
            val g: Int
            val b: Int
            val a: Int

            when {
                // Long # form with two hex digits per channel, e.g. #FF8000 gives r=255, g=128,
                // b=0.
                color[0] == '#' && color.length > 5 -> {
                    r = color.subSequence(1, 3).toString().toInt(16) and 0xFF
                    g = color.subSequence(3, 5).toString().toInt(16) and 0xFF
                    b = color.subSequence(5, 7).toString().toInt(16) and 0xFF
                    // An optional alpha pair follows the color digits, so #00000080 is black at
                    // alpha 0x80; without it alpha is 0xFF.
                    a = if (color.length > 7) color.subSequence(7, 9).toString().toInt(16) and 0xFF else 0xFF
                }
                color[0] == '#' && color.length <= 5 -> {
                    // A nibble n becomes (n shl 4) or n, so the digit A (10) becomes 0xAA (170)
                    // and #F80 equals #FF8800.
                    r = color.subSequence(1, 2).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    g = color.subSequence(2, 3).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    b = color.subSequence(3, 4).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    a = when {
                        color.length == 5 -> color.subSequence(4, 5).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                        else -> 0xFF
                    }
                }
                // A 0x form with three digits is opaque RGB, e.g. 0xF80 gives r=0xFF, g=0x88,
                // b=0x00.
                color.startsWith("0x") && color.length == 5 -> {
                    a = 0xFF
                    r = color.subSequence(2, 3).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    g = color.subSequence(3, 4).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    b = color.subSequence(4, 5).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                }
                // A 0x form with four digits starts with alpha, so 0x8F00 gives a=0x88 and r=0xFF.
                color.startsWith("0x") && color.length == 6 -> {
                    a = color.subSequence(2, 3).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    r = color.subSequence(3, 4).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    g = color.subSequence(4, 5).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                    b = color.subSequence(5, 6).toString().toInt(16).let { (it shl 4) or it } and 0xFF
                }
                color.startsWith("0x") && color.length == 8 -> {
                    a = 0xFF
                    r = color.subSequence(2, 4).toString().toInt(16) and 0xFF
                    g = color.subSequence(4, 6).toString().toInt(16) and 0xFF
                    b = color.subSequence(6, 8).toString().toInt(16) and 0xFF
                }
                // 0xAARRGGBB reads only up to index 10, so any characters after the eighth digit
                // are ignored.
                color.startsWith("0x") && color.length > 8 -> {
                    a = color.subSequence(2, 4).toString().toInt(16) and 0xFF
                    r = color.subSequence(4, 6).toString().toInt(16) and 0xFF
                    g = color.subSequence(6, 8).toString().toInt(16) and 0xFF
                    b = color.subSequence(8, 10).toString().toInt(16) and 0xFF
                }
                else -> throw IllegalArgumentException("Can't parse $color")
            }

            // Alpha lands in bits 24 to 31, e.g. a=0xFF, r=0x12, g=0x34, b=0x56 gives 0xFF123456,
            // which is negative as an Int whenever alpha is at least 0x80.
            return a shl 24 or (r shl 16) or (g shl 8) or b
        }

    }
}
